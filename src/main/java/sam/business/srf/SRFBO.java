/*
 * Builds a grouped summary of documents for a report and supplies reusable date filters as
 * ParametrosWhere fragments. getDadosResumoDocumentos1 loads documents through the Ea01DAO field
 * and picks a grouping key for each row. It can subtract the totals of returned items, fetched per
 * document through Ea019DAO, and it keeps six running totals per key in a MultiKeyMap. The
 * getWhereData* methods come in pairs: the three-argument form qualifies the column with an alias,
 * and the two-argument form passes a null alias. Progress messages and cancellation use methods
 * inherited from ProcessoMultitec.
 */
package sam.business.srf;

import java.text.NumberFormat;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SRFBO extends ProcessoMultitec {
    /**
     * DAO fetched from the shared factory when the object is built; getDadosResumoDocumentos1 uses
     * it for the document query.
     */
    private Ea01DAO           ea01Dao = RootDAO.factory.getEa01DAO();

    public SRFBO() {
    }

    /**
     * The item* filters go only to the returned-items query, and the other filters go to the
     * document query. agrupamento 0 to 6 selects a document column for the key, and any other
     * value groups by document number plus entity. Each descontarValorN flag controls whether
     * returned-item totals are subtracted from the matching valorN column.
     */
    public MultiKeyMap getDadosResumoDocumentos1(int agrupamento, int idOperacao, int idTipo, ParametrosWhere whereNumero, ParametrosWhere whereEntidade,
                                                 Integer numeroIni, Integer numeroFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEmissao,
                                                 ParametrosWhere whereEntrega, Date dtESIni, Date dtESFin, String tipoDocumento, String situacao,
                                                 String cliente, String vendedor, String transportadora, String centroCusto, String itemTipo,
                                                 String itemSituacao, String itemCliente, String itemVendedor, String itemTransportadora,
                                                 String itemCentroCusto, boolean descontarValor1, boolean descontarValor2, boolean descontarValor3,
                                                 boolean descontarValor4, boolean descontarValor5, boolean descontarValor6,
                                                 ParametrosWhere whereExtra) throws Exception, ThreadCanceladaException {
        // Set before the document query so the message is visible while the query runs.
        super.setMensagem("Compondo dados do relatório.");
        Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();
        // The six column names here must match the names used in the get and put calls below.
        MultiKeyMap map = new MultiKeyMap("valor1, valor2, valor3, valor4, valor5, valor6");
        Object objeto = null;
        ListResultSet docs =ea01Dao.findDocByOperTipoNumEmisDtESEnt( idOperacao, idTipo, whereNumero,
                                           numeroIni, numeroFin, dtEmisIni, dtEmisFin, whereEmissao, whereEntidade, whereEntrega, dtESIni, dtESFin,
                                           tipoDocumento, situacao, cliente, vendedor, transportadora, centroCusto, whereExtra);
        for (int indice = 0; indice < docs.size(); indice++) {
            // Checked before each row, so a cancel request ends the loop with an exception and the
            // partly built map is never returned.
            if (isCancelado())
                throw new ThreadCanceladaException();
            // Chave de agrupamento do resumo conforme o tipo de agrupamento escolhido
            Object chave;
            // Key types differ by case: grouping 0 uses a Date, grouping 1 uses epoch milliseconds
            // as a Long (a missing date groups under 0L), and the other groupings use Strings. In
            // the null-checked string cases a missing code groups under "", and otherwise the key
            // is code, a space and name.
            if(agrupamento == 0)
                chave = docs.getDate(indice, "ea01dtemis");
            else if(agrupamento == 1)
                chave = docs.getDate(indice, "ea01dtes") == null? 0L :  docs.getDate(indice, "ea01dtes").getTime();
            else if(agrupamento == 2)
                chave = docs.getString(indice, "ab31codigo") == null? "" : docs.getString(indice, "ab31codigo") +" "+ docs.getString(indice, "ab31nome");
            else if(agrupamento == 3)
                chave = docs.getString(indice, "ab80codigo") +" "+ docs.getString(indice, "aa80na");
            else if(agrupamento == 4)
                chave = docs.getString(indice, "aa60uf") == null? "" : docs.getString(indice, "aa60uf") +" "+ docs.getString(indice, "aa601nome");
            else if(agrupamento == 5)
                chave =  docs.getString(indice, "aa64nome") == null? "" : docs.getString(indice, "aa64nome");
            else if(agrupamento == 6)
                chave = docs.getString(indice, "aa60uf") == null? ""  : docs.getString(indice, "aa60uf") +" "+ docs.getString(indice, "aa60nome");
            else
            {
                // The number is zero-padded to nine digits with no separators, so text order of
                // the keys follows numeric order; for example 42 becomes "000000042".
                NumberFormat numberFormat = NumberFormat.getIntegerInstance();
                numberFormat.setMinimumIntegerDigits(9);
                numberFormat.setGroupingUsed(false);
                // Uses ab15na when present and falls back to ab15nome when ab15na is null.
                String nomeAb15 = docs.getString(indice, "ab15na") == null? docs.getString(indice, "ab15nome") : docs.getString(indice, "ab15na");
                // Example: number 42, code C01 and name X give the key "000000042 - C01 X".
                chave = numberFormat.format(docs.getInteger(indice, "ea01num")) + " - "+ docs.getString(indice, "ab15codigo") + " "+ nomeAb15;
            }

            // The document's own six values, before any returned items are subtracted.
            Decimal decimal = docs.getDecimal(indice, "valor1");
            Decimal decimal1 = docs.getDecimal(indice, "valor2");
            Decimal decimal2 = docs.getDecimal(indice, "valor3");
            Decimal decimal3 = docs.getDecimal(indice, "valor4");
            Decimal decimal4 = docs.getDecimal(indice, "valor5");
            Decimal decimal5 = docs.getDecimal(indice, "valor6");
            // Desconta os valores dos itens devolvidos do documento, quando solicitado
            ListResultSet somas = ea019DAO.findSomaValoresItensDevolvidosByDocumento(docs.getLong(indice, "ea01id"), itemTipo, itemSituacao,
                                                                                     itemCliente, itemVendedor, itemTransportadora, itemCentroCusto);
            // Runs one extra query per document row. Only the first result row is read, and a null
            // or empty result leaves all six values unchanged.
            if (somas != null && somas.size() > 0) {
                Decimal decimal6 = somas.getDecimal(0, "valor1");
                Decimal decimal7 = somas.getDecimal(0, "valor2");
                Decimal decimal8 = somas.getDecimal(0, "valor3");
                Decimal decimal9 = somas.getDecimal(0, "valor4");
                Decimal decimal10 = somas.getDecimal(0, "valor5");
                Decimal decimal11 = somas.getDecimal(0, "valor6");
                // Example: valor1 is 100.00, returned items sum to 30.00 and descontarValor1 is
                // true, so 70.00 goes on to the running total; with the flag false, 100.00 is
                // used.
                if (descontarValor1)
                    decimal = decimal.subtract(decimal6);
                if (descontarValor2)
                    decimal1 = decimal1.subtract(decimal7);
                if (descontarValor3)
                    decimal2 = decimal2.subtract(decimal8);
                if (descontarValor4)
                    decimal3 = decimal3.subtract(decimal9);
                if (descontarValor5)
                    decimal4 = decimal4.subtract(decimal10);
                if (descontarValor6)
                    decimal5 = decimal5.subtract(decimal11);
            }
            // These decimal6..decimal11 are new variables, because the ones declared inside the if
            // block went out of scope at its closing brace. Each value is added to whatever the
            // map holds for this key and column, which on the key's first row is the map's value
            // for an unset entry.
            Decimal decimal6 = decimal.sum(map.getValorDecimal(chave, "valor1"));
            Decimal decimal7 = decimal1.sum(map.getValorDecimal(chave, "valor2"));
            Decimal decimal8 = decimal2.sum(map.getValorDecimal(chave, "valor3"));
            Decimal decimal9 = decimal3.sum(map.getValorDecimal(chave, "valor4"));
            Decimal decimal10 = decimal4.sum(map.getValorDecimal(chave, "valor5"));
            Decimal decimal11 = decimal5.sum(map.getValorDecimal(chave, "valor6"));
            // The running total is rounded to two places after every row, so a key's result is
            // built from rounded partial sums rather than from one rounding of the exact total.
            map.put(chave, "valor1", decimal6.round(2));
            map.put(chave, "valor2", decimal7.round(2));
            map.put(chave, "valor3", decimal8.round(2));
            map.put(chave, "valor4", decimal9.round(2));
            map.put(chave, "valor5", decimal10.round(2));
            map.put(chave, "valor6", decimal11.round(2));
        }
        // Holds one entry per distinct key, and no entries when the query returns no documents.
        return map;
    }


	/**
	 * A non-null alias prefixes the column as "alias.". With no start date, rows with a null
	 * ea01dtes or a date up to dtFim match; with a start date, BETWEEN keeps both ends inclusive
	 * and drops null dates. Example: alias d and no start give " (d.ea01dtes IS NULL OR d.ea01dtes
	 * <= :dtESFin) ".
	 */
	public ParametrosWhere getWhereDataES(Date dtIni, Date dtFim, String alias) {
		if (dtIni == null)
			return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01dtes IS NULL OR " + (alias != null ? alias + "." : "") + "ea01dtes <= :dtESFin) ", "dtESFin", dtFim);
		else
			return ParametrosWhere.createWhere(" " + (alias != null ? alias + "." : "") + "ea01dtes BETWEEN :dtESIni AND :dtESFin ", new String[]{"dtESIni", "dtESFin"}, new Object[]{dtIni,dtFim});

	}
	
	/**
	 * Same filter with the column left unqualified.
	 */
	public ParametrosWhere getWhereDataES(Date dtIni, Date dtFim) {
		return getWhereDataES(dtIni, dtFim, null);
	}

	
	/**
	 * Same two-case rule on ea01dtentrega. It binds dtEntregaIni and dtEntregaFin, the same
	 * parameter names used by getWhereDataEntregaItem.
	 */
	public ParametrosWhere getWhereDataEntregaDocumento(Date dtIni, Date dtFim, String alias) {
		if (dtIni == null)
			return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01dtentrega IS NULL OR " + (alias != null ? alias + "." : "") + "ea01dtentrega <= :dtEntregaFin) ", "dtEntregaFin", dtFim);
		else
			return ParametrosWhere.createWhere(" " + (alias != null ? alias + "." : "") + "ea01dtentrega BETWEEN :dtEntregaIni AND :dtEntregaFin ", new String[]{"dtEntregaIni", "dtEntregaFin"}, new Object[]{dtIni,dtFim});

	}

	
	/**
	 * Unqualified form of the document delivery-date filter.
	 */
	public ParametrosWhere getWhereDataEntregaDocumento(Date dtIni, Date dtFim) {
		return getWhereDataEntregaDocumento(dtIni,dtFim,null);
	}
	
	/**
	 * Same two-case rule on ea01dtemis, with parameters dtEmissaoIni and dtEmissaoFin.
	 */
	public ParametrosWhere getWhereDataEmissaoDocumento(Date dtIni, Date dtFim, String alias) {
		if (dtIni == null)
			return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01dtemis IS NULL OR " + (alias != null ? alias + "." : "") + "ea01dtemis <= :dtEmissaoFin) ", "dtEmissaoFin", dtFim);
		else
			return ParametrosWhere.createWhere(" " + (alias != null ? alias + "." : "") + "ea01dtemis BETWEEN :dtEmissaoIni AND :dtEmissaoFin ", new String[]{"dtEmissaoIni", "dtEmissaoFin"}, new Object[]{dtIni,dtFim});

	}
	

	
	/**
	 * Unqualified form of the emission-date filter.
	 */
	public ParametrosWhere getWhereDataEmissaoDocumento(Date dtIni, Date dtFim) {
		return getWhereDataEmissaoDocumento(dtIni, dtFim, null);
	}

	
	/**
	 * Same two-case rule, applied to the item-level column ea011dtentrega instead of the document
	 * column.
	 */
	public ParametrosWhere getWhereDataEntregaItem(Date dtIni, Date dtFim, String alias) {
		if (dtIni == null)
			return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea011dtentrega IS NULL OR " + (alias != null ? alias + "." : "") + "ea011dtentrega <= :dtEntregaFin) ", "dtEntregaFin", dtFim);
		else
			return ParametrosWhere.createWhere(" " + (alias != null ? alias + "." : "") + "ea011dtentrega BETWEEN :dtEntregaIni AND :dtEntregaFin ", new String[]{"dtEntregaIni", "dtEntregaFin"}, new Object[]{dtIni,dtFim});

	}

	
	/**
	 * Unqualified form of the item delivery-date filter.
	 */
	public ParametrosWhere getWhereDataEntregaItem(Date dtIni, Date dtFim) {
		return getWhereDataEntregaItem(dtIni, dtFim, null);
	}
	
	
	/**
	 * Same two-case rule on ea01dtvctoped, with parameters dtVencimentoIni and dtVencimentoFin.
	 */
	public ParametrosWhere getWhereDataVencimentoPed(Date dtIni, Date dtFim, String alias) {
		if (dtIni == null)
			return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01dtvctoped IS NULL OR " + (alias != null ? alias + "." : "") + "ea01dtvctoped <= :dtVencimentoFin) ", "dtVencimentoFin", dtFim);
		else
			return ParametrosWhere.createWhere(" " + (alias != null ? alias + "." : "") + "ea01dtvctoped BETWEEN :dtVencimentoIni AND :dtVencimentoFin ", new String[]{"dtVencimentoIni", "dtVencimentoFin"}, new Object[]{dtIni,dtFim});

	}

	
	/**
	 * Unqualified form of the ea01dtvctoped filter.
	 */
	public ParametrosWhere getWhereDataVencimentoPed(Date dtIni, Date dtFim) {
		return getWhereDataVencimentoPed(dtIni, dtFim, null);
	}

	/**
	 * Handles four cases. With both dates null, only rows with a null ea01dtdesbloq match. With
	 * only an end date, null or up to the end matches. With only a start date, null or from the
	 * start matches. With both dates, an inclusive BETWEEN applies and null dates are excluded.
	 */
	public ParametrosWhere getWhereDataDesbloqueio(Date dtIni, Date dtFim, String alias) {
		if (dtIni == null && dtFim == null)
			return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01dtdesbloq IS NULL) ");
		else
			if (dtIni == null && dtFim != null)
				return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01dtdesbloq IS NULL OR " + (alias != null ? alias + "." : "") + "ea01dtdesbloq <= :dtDesbloqFin) ", "dtDesbloqFin", dtFim);
			else if (dtIni != null && dtFim == null)
				return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01dtdesbloq IS NULL OR " + (alias != null ? alias + "." : "") + "ea01dtdesbloq >= :dtDesbloqIni) ", "dtDesbloqIni", dtIni);
                else {return ParametrosWhere.createWhere(" " + (alias != null ? alias + "." : "") + "ea01dtdesbloq BETWEEN :dtDesbloqIni AND :dtDesbloqFin ", new String[]{"dtDesbloqIni", "dtDesbloqFin"}, new Object[]{dtIni,dtFim});}
	}

    
    /**
     * Unqualified form of the ea01dtdesbloq filter.
     */
    public ParametrosWhere getWhereDataDesbloqueio(Date dtIni, Date dtFim) {
		return getWhereDataDesbloqueio(dtIni,dtFim,null);
	}

	/**
	 * Same four-case rule as getWhereDataDesbloqueio, on ea01atreldata with parameters dtAtrelIni
	 * and dtAtrelFin.
	 */
	public ParametrosWhere getWhereDataAtrelamento(Date dtIni, Date dtFim, String alias) {
		if (dtIni == null && dtFim == null)
			return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01atreldata IS NULL) ");
		else
			if (dtIni == null && dtFim != null)
				return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01atreldata IS NULL OR " + (alias != null ? alias + "." : "") + "ea01atreldata <= :dtAtrelFin) ", "dtAtrelFin", dtFim);
			else if (dtIni != null && dtFim == null)
				return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01atreldata IS NULL OR " + (alias != null ? alias + "." : "") + "ea01atreldata >= :dtAtrelIni) ", "dtAtrelIni", dtIni);
			else {return ParametrosWhere.createWhere(" " + (alias != null ? alias + "." : "") + "ea01atreldata BETWEEN :dtAtrelIni AND :dtAtrelFin ", new String[]{"dtAtrelIni", "dtAtrelFin"}, new Object[]{dtIni,dtFim});}
	}
	
	/**
	 * Unqualified form of the ea01atreldata filter.
	 */
	public ParametrosWhere getWhereDataAtrelamento(Date dtIni, Date dtFim) {
		return getWhereDataAtrelamento(dtIni,dtFim,null);
	}

	
	/**
	 * Same four-case rule on ea01aprovdata; only the both-dates case leaves out rows with a null
	 * date.
	 */
	public ParametrosWhere getWhereDataAprovacao(Date dtIni, Date dtFim, String alias) {
		if (dtIni == null && dtFim == null)
			return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01aprovdata IS NULL) ");
		else
			  if (dtIni == null && dtFim != null)
				return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01aprovdata IS NULL OR " + (alias != null ? alias + "." : "") + "ea01aprovdata <= :dtAprovFin) ", "dtAprovFin", dtFim);
			else if (dtIni != null && dtFim == null)
				return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ea01aprovdata IS NULL OR " + (alias != null ? alias + "." : "") + "ea01aprovdata >= :dtAprovIni) ", "dtAprovIni", dtIni);
			else {return ParametrosWhere.createWhere(" " + (alias != null ? alias + "." : "") + "ea01aprovdata BETWEEN :dtAprovIni AND :dtAprovFin ", new String[]{"dtAprovIni", "dtAprovFin"}, new Object[]{dtIni,dtFim});}
	}
	
	/**
	 * Unqualified form of the ea01aprovdata filter.
	 */
	public ParametrosWhere getWhereDataAprovacao(Date dtIni, Date dtFim) {
		return getWhereDataAprovacao(dtIni,dtFim,null);
	}

    /**
     * Same two-case rule on ab80cpvda, with parameters dtPVIni and dtPVFin; the alias here
     * qualifies an ab80 column rather than an ea01 one.
     */
    public ParametrosWhere getWhereDataPrimeiraVenda(Date dtIni, Date dtFim, String alias) {
        if (dtIni == null)
               return ParametrosWhere.createWhere(" (" + (alias != null ? alias + "." : "") + "ab80cpvda IS NULL OR " + (alias != null ? alias + "." : "") + "ab80cpvda <= :dtPVFin) ", "dtPVFin", dtFim);
           else
               return ParametrosWhere.createWhere(" " + (alias != null ? alias + "." : "") + "ab80cpvda BETWEEN :dtPVIni AND :dtPVFin ", new String[]{"dtPVIni", "dtPVFin"}, new Object[]{dtIni,dtFim});
    }

    /**
     * Unqualified form of the ab80cpvda filter.
     */
    public ParametrosWhere getWhereDataPrimeiraVenda(Date dtIni, Date dtFim) {
           return getWhereDataPrimeiraVenda(dtIni,dtFim,null);
    }
}
