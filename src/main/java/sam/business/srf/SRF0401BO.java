package sam.business.srf;

import sam.kernel.ProcessoMultitec;

/**
 * Declares no members; all behaviour is inherited from ProcessoMultitec.
 */
public class SRF0401BO extends ProcessoMultitec
{
}
