/*
 * Declares an empty business process that inherits all behavior from ProcessoMultitec.
 */
package sam.business.sgt;

import sam.kernel.ProcessoMultitec;

public class SGT1020BO extends ProcessoMultitec
{
}
