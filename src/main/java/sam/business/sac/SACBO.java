package sam.business.sac;

import java.util.Date;

import sam.kernel.ProcessoMultitec;
import sam.types.ParametrosWhere;

public class SACBO extends ProcessoMultitec {

	/**
	 * Metodo para gerar clausa do between de acordo com o que foi informado
	 * @param Nome da coluna referente a data do próximo contato
	 * @param Data inicial
	 * @param Data final
	 * @return ParametrosWhere
	 */
	public ParametrosWhere getWhereDataProxContato(String coluna, Date dataInicial, Date dataFinal, String alias){

		// With no start date, rows whose date is null also match, along with every date up to the
		// end date.
		if(dataInicial == null){
			// The alias is put before the column only when it is not null, for example "t.col".
			return ParametrosWhere.createWhere(" (" +  ((alias != null) ? alias + "." : "") + coluna + " IS NULL OR " + ((alias != null) ? alias + "." : "") + coluna + " <= :dtProxContFin) ", "dtProxContFin", dataFinal);
		}else{
			// Both bounds are included in BETWEEN; dataFinal is not checked for null here.
			return ParametrosWhere.createWhere(" " +  ((alias != null) ? alias + "." : "") + coluna + " BETWEEN :dtProxContIni AND :dtProxContFin ", new String[] {"dtProxContIni", "dtProxContFin"}, new Object[]{dataInicial, dataFinal});
		}
	}
	
	/**
	 * Same filter, with no table alias.
	 */
	public ParametrosWhere getWhereDataProxContato(String coluna, Date dataInicial, Date dataFinal){
		return getWhereDataProxContato(coluna, dataInicial, dataFinal, null);
	}
}
