/*
 * Declares an empty business process that inherits all behavior from ProcessoMultitec.
 */
package sam.business.sca;

import sam.kernel.ProcessoMultitec;

public class SCA0121BO extends ProcessoMultitec
{
}
