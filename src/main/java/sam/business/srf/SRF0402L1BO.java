package sam.business.srf;

import sam.kernel.ProcessoMultitec;

/**
 * Declares no members; everything it does comes from ProcessoMultitec.
 */
public class SRF0402L1BO extends ProcessoMultitec
{
}
