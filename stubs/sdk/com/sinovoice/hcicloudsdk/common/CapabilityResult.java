// Stand-in for the speech cloud SDK (no registry serves it): the capability list, left empty.
package com.sinovoice.hcicloudsdk.common;

public class CapabilityResult {
}
