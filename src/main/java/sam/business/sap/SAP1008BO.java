/*
 * Declares an empty business process that inherits all behavior from ProcessoMultitec.
 */
package sam.business.sap;

import sam.kernel.ProcessoMultitec;

public class SAP1008BO extends ProcessoMultitec
{
}
