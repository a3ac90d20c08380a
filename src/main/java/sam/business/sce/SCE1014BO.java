/*
 * Declares an empty business process that inherits all behavior from ProcessoMultitec.
 */
package sam.business.sce;

import sam.kernel.ProcessoMultitec;

public class SCE1014BO extends ProcessoMultitec
{
}
