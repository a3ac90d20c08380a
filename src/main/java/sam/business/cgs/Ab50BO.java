/*
 * Item helpers: rounding a quantity up to an item's minimum lot and lot multiple, collecting the
 * stock item ids for a query, composing an item code, and running an item's formula. The methods
 * fetch their DAOs from RootDAO.factory on each call, and the class holds no fields.
 */
package sam.business.cgs;

import java.util.HashSet;
import java.util.Set;

import sam.dao.cgs.Ab041DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.MultitecException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa65;
import cadastro.Ab041;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab60;

public class Ab50BO extends ProcessoMultitec {
	
	public Decimal calcularQtdeMinima(Long idItem, Decimal qtde) throws Exception {
		if(qtde.compareTo(0.0) == 0) {
			return new Decimal(0);
		}
		
		Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
		
		Decimal loteMinimo = ab50Dao.findValorColunaDecimalByIdItem(idItem, "ab50lotemin");
		Decimal multiLote = ab50Dao.findValorColunaDecimalByIdItem(idItem, "ab50multilote");
		Decimal qtdeFinal = new Decimal(0);
		
		// With a positive minimum lot, any quantity up to it becomes the minimum. Above it, or
		// with no minimum, a positive multiple rounds the quantity up; otherwise qtde returns
		// unchanged.
		if(loteMinimo.compareTo(0.0) > 0 && qtde.compareTo(loteMinimo) <= 0) {
			qtde = loteMinimo;
		} else if(multiLote.compareTo(0.0) > 0) {
			// The QTDECQTDES parameter gives the decimal places used to round both the fraction
			// and the final quantity.
			Decimal decimais = RootDAO.factory.getAb01DAO().findOneDecimalByCcp("QTDECQTDES", "AB01");

			if(decimais == null)
				throw new ValidacaoException(
					"Parâmetro QTDECQTDES - AB01 não encontrado.");
			
			// Example: minimum 10, multiple 4, qtde 19 gives (19 - 10) / 4 = 2.25, so parteInteira
			// is 2, parteDecimal 0.25, and the result is 10 + 4*2 + 4 = 22. For qtde 12 the
			// quotient is 0.5, parteInteira is 0, and the result is 10 + 4 = 14.
			Decimal parteInteira = new Decimal(qtde.subtract(loteMinimo).divide(multiLote.compareTo(0.0) > 0 ? multiLote : new Decimal(1), Scale.ROUND_34).intValue());
			Decimal parteDecimal = (qtde.subtract(loteMinimo).divide(multiLote.compareTo(0.0) > 0 ? multiLote : new Decimal(1), Scale.ROUND_34).subtract(parteInteira)).round(decimais.intValue());
			
			if(parteInteira.compareTo(0.0) == 0) {
				qtdeFinal = loteMinimo.sum(multiLote);
			} else{
				qtdeFinal = loteMinimo.sum(multiLote.multiply(parteInteira));
				
				if(parteDecimal.compareTo(0.0) > 0) {
					qtdeFinal = qtdeFinal.sum(multiLote);
				}
			}
			
			qtde = qtdeFinal.round(decimais.intValue());
		}
		return qtde;
	}
	
	public Set<Long> obterIdsItensConsideradosParaEstoque(Integer[] a118s, ParametrosWhere wheres) throws Exception {
		Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
		
		Set<Long> idsItensEstoque = new HashSet<Long>();
		
		ListResultSet idItens = ab50Dao.findIdItensAndIdItensEstoque(a118s, wheres);
		
		if(idItens != null && idItens.size() > 0) {
			for(int i=0; i < idItens.size(); i++) {
				Long ab50id = idItens.getLong(i, "ab50id");
				Long ab50itemest = idItens.getLong(i, "ab50itemest");
				
				// An item without Ab50itemest counts as its own stock item, and the set removes
				// duplicates when several items share one. A null or empty result yields an empty
				// set.
				if(ab50itemest == null) {
					ab50itemest = ab50id;
				}
				
				idsItensEstoque.add(ab50itemest);
			}
		}
		
		return idsItensEstoque;
	}
	
	public String comporCodigoItem(Ab50 item, boolean completo) {
		if(item == null) 
			return null;
		
		return comporCodigoItem(item.getAb50mps(), item.getAb50codigo(), completo);
	}
	
	public String comporCodigoItem(Integer mps, String codigoFornecedor, boolean completo) {
		
		if(codigoFornecedor == null)
			return null;
		
		// Complete codes put the mps value before the code, e.g. 3 and "ABC" give "3ABC".
		return completo == false ? codigoFornecedor : mps + codigoFornecedor;
	}

	public void executarFormulaItem(Ab041 formula, Ab50 item, Ab60 tabelaDesconto, Ab31 condPagamento) throws Exception, ValidacaoException {
		try {
			if(formula == null)
				return;
			
			Ab041DAO formulaDAO = (RootDAO.factory.getAb041DAO());
			Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
			
			ProcessoMultitec.factory.getFormulaBO().executaFormula(
				12,
				formulaDAO.findNomeById(formula.getAb041id()),
				empresaAtiva,
				item, tabelaDesconto, condPagamento
			);
		} catch (ValidacaoException ex) {
			// Validation messages from the formula are rethrown with a prefix, and any other
			// exception is wrapped in a MultitecException.
			throw new ValidacaoException("Validação contida na fórmula.\n" + ex.getMessage());
		} catch (Exception ex) {
			throw new MultitecException("Erro ao executar fórmula de Item.", ex);
		}
	}
}
