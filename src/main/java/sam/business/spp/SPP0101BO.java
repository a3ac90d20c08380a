/*
 * Empty subclass of ProcessoMultitec that adds no fields or methods of its own.
 */
package sam.business.spp;

import sam.kernel.ProcessoMultitec;

public class SPP0101BO extends ProcessoMultitec
{
}
