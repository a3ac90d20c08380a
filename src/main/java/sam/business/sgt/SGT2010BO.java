/*
 * Empty subclass of ProcessoMultitec that adds no fields or methods of its own.
 */
package sam.business.sgt;

import sam.kernel.ProcessoMultitec;

public class SGT2010BO extends ProcessoMultitec
{
}
