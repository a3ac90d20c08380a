package sam.business.srf;

import sam.kernel.ProcessoMultitec;

/**
 * Declares no members; behaviour comes entirely from ProcessoMultitec.
 */
public class SRF0404BO extends ProcessoMultitec
{
}
