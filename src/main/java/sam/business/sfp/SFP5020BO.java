/*
 * Declares an empty business process that inherits all behavior from ProcessoMultitec.
 */
package sam.business.sfp;

import sam.kernel.ProcessoMultitec;

public class SFP5020BO extends ProcessoMultitec
{
}
