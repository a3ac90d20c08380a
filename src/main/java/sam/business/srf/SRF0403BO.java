package sam.business.srf;

import sam.kernel.ProcessoMultitec;

/**
 * Adds nothing to ProcessoMultitec; all behaviour is inherited unchanged.
 */
public class SRF0403BO extends ProcessoMultitec
{
}
