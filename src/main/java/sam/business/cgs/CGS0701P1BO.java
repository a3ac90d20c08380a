/*
 * Creates or refreshes rows of a destination price table in one transaction. With no origin table,
 * each item of the chosen type and code range gets one row per destination payment condition,
 * priced from an item value chosen by procedimento times percentual. With an origin table, its
 * rows are read page by page and copied for each destination condition, or under their own
 * condition when none match. Rows are looked up by unique key first so reruns update them, then
 * the formula runs and the row is saved.
 */
package sam.business.cgs;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab31DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab601DAO;
import sam.dao.cgs.Ab60DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab041;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab601;

public class CGS0701P1BO extends ProcessoMultitec {

	/**
	 * The DAOs and Ab601BO are obtained once when the object is built and are shared by both
	 * paths.
	 */
	private Ab31DAO ab31Dao = RootDAO.factory.getAb31DAO();
	private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private Ab60DAO ab60Dao = RootDAO.factory.getAb60DAO();
	private Ab601DAO ab601Dao = RootDAO.factory.getAb601DAO();
	private Ab601BO ab601Bo = ProcessoMultitec.factory.getAb601BO();
	
	public CGS0701P1BO() {}
	
	public void criarTabelaPreco(
			Integer tipoMPS, ParametrosWhere codigo, 
			Ab60 tabelaOrigem, ParametrosWhere condPagtoOrigem, 
			Ab60 tabelaDestino, ParametrosWhere condPagtoDestino, 
			Decimal percentual, Integer procedimento, boolean multiplicarMinMax, Ab041 formula
	) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
		
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// QTDECUNIT gives the decimal places every computed price is rounded to, so without it
			// no price can be derived.
			Decimal decUnitario = RootDAO.factory.getAb01DAO().findOneDecimalByCcp("QTDECUNIT", "AB01");
			if (decUnitario == null) throw new ValidacaoException("Necessário definir o parâmetro de quantidade de casas decimais (QTDECUNIT).");
			
			// Destination payment conditions are fetched for both paths; only the path without an
			// origin table requires at least one.
			List<Ab31> listaFormaPagto = ab31Dao.findBetweenInicialFinal(condPagtoDestino);
			
			Ab60 tabelaDestinoBd = ab60Dao.get(tabelaDestino.getValorId());
			
			if (tabelaOrigem == null) {
				
				if (listaFormaPagto == null || listaFormaPagto.size() == 0) {
					throw new ValidacaoException("Não foram encontradas condições de pagamento destino.");
				}
				
				List<Ab50> listaItem = ab50Dao.findByMPSBetweenCodigo(tipoMPS, codigo);
				
				if (listaItem != null && listaItem.size() > 0) {
					
					Ab601 itemTabelaDestino;
					Decimal vlrSugerido;

					for (Ab50 item: listaItem) {
						
						if (super.isCancelado()) throw new ThreadCanceladaException();
						
						super.setMensagem("Criando preço para o " + (item.getAb50mps() == 0 ? "Material " : item.getAb50mps() == 1 ? "Produto " : "Serviço ") + item.getAb50codigo());
						
						for (Ab31 formaPagto: listaFormaPagto) {
							
							// Looks up an existing row with the key fields txdesc 100 and the
							// default quantity limit, so a rerun updates that row instead of
							// adding a duplicate.
							itemTabelaDestino = ab601Dao.findByUniqueKey(tabelaDestinoBd.getValorId(), item.getValorId(), formaPagto.getValorId(), new Decimal(100), new Decimal(9.99999999999999E08));
							if (itemTabelaDestino == null) itemTabelaDestino = new Ab601();
							itemTabelaDestino.setAb31(formaPagto);
							itemTabelaDestino.setAb50(item);
							itemTabelaDestino.setAb60(tabelaDestinoBd);
							// Validity dates are cleared, so a reused row loses any validity
							// period it had.
							itemTabelaDestino.setAb601dtvigi(null);
							itemTabelaDestino.setAb601dtvigf(null);
							// procedimento picks the base value: 1 Ab50pmatu, 2 cost, 3 Ab50maior,
							// 4 Ab50menor, 5 Ab50ultimo, any other value the free price.
							switch (procedimento) {
							case 1: vlrSugerido = item.getAb50pmatu(); break;
							case 2: vlrSugerido = item.getAb50custo(); break;
							case 3: vlrSugerido = item.getAb50maior(); break;
							case 4: vlrSugerido = item.getAb50menor(); break;
							case 5: vlrSugerido = item.getAb50ultimo(); break;
							default: vlrSugerido = item.getAb50precolivre(); break;		
							}
							// percentual is multiplied in as given, e.g. a base of 12.50 times
							// 1.10 gives 13.75, which is then rounded using QTDECUNIT as the place
							// count.
							vlrSugerido = vlrSugerido.multiply(percentual).round(decUnitario.intValue());
							itemTabelaDestino.setAb601preco(vlrSugerido);
							// Provisional, minimum and maximum prices and the commission rates
							// start at zero; quantity and txdesc take the same defaults used in
							// the key lookup above, so the next run finds this row.
							itemTabelaDestino.setAb601precoprov(new Decimal(0));
							itemTabelaDestino.setAb601precomin(new Decimal(0));
							itemTabelaDestino.setAb601precomax(new Decimal(0));
							itemTabelaDestino.setAb601qt(new Decimal(9.99999999999999E08));
							itemTabelaDestino.setAb601txdesc(new Decimal(100));
							itemTabelaDestino.setAb601txcom0(new Decimal(0));
							itemTabelaDestino.setAb601txcom1(new Decimal(0));
							itemTabelaDestino.setAb601txcom2(new Decimal(0));
							itemTabelaDestino.setAb601txcom3(new Decimal(0));
							itemTabelaDestino.setAb601txcom4(new Decimal(0));
							// All 20 indexed values are zeroed as well, so nothing from a reused
							// row's earlier contents survives.
							for (int i=0; i<20; i++) itemTabelaDestino.setValor(i, new Decimal(0));
							// The change date is set to now here, while the copying path keeps the
							// origin row's date.
							itemTabelaDestino.setAb601dtalt(new java.util.Date());
							itemTabelaDestino.setAb60(tabelaDestinoBd);
							// The formula runs after every field is set, so it works on the fully
							// filled row.
							ab601Bo.executarFormulaItemTabelaPreco(formula, itemTabelaDestino);
							ab601Dao.saveOrUpdate(itemTabelaDestino);
							
						}
					}
					
				}
				
			}
			else {
				
				// Origin rows are read in pages numbered from 0; the loop ends when a page comes
				// back empty.
				int pagina = 0;
				
				List<Ab601> listaItemTabelaOrigem = ab601Dao.findByMpsBetweenCodigoByTabelaPrecoBetweenCondPagto(tipoMPS, codigo, tabelaOrigem.getValorId(), condPagtoOrigem, pagina);
				
				if (listaItemTabelaOrigem != null && listaItemTabelaOrigem.size() > 0) {
					
					while (listaItemTabelaOrigem.size() > 0) {
						
						for (Ab601 itemTabelaOrigem: listaItemTabelaOrigem) {
							
							if (super.isCancelado()) throw new ThreadCanceladaException();
							
							super.setMensagem("Criando preço para o " + (itemTabelaOrigem.getAb50().getAb50mps() == 0 ? "Material " : itemTabelaOrigem.getAb50().getAb50mps() == 1 ? "Produto " : "Serviço ") + itemTabelaOrigem.getAb50().getAb50codigo());
							
							// With no destination conditions in range, the origin row is copied
							// under its own payment condition.
							if (listaFormaPagto != null && listaFormaPagto.size() > 0) {
								
								for (Ab31 formaPagto: listaFormaPagto) {
									
									adicionaItemTabela(tabelaDestinoBd, itemTabelaOrigem, formaPagto, percentual, multiplicarMinMax, formula, decUnitario);
									
								}
								
							}
							else {
								
								adicionaItemTabela(tabelaDestinoBd, itemTabelaOrigem, null, percentual, multiplicarMinMax, formula, decUnitario);
								
							}

						}
						
						pagina++;
						
						listaItemTabelaOrigem = ab601Dao.findByMpsBetweenCodigoByTabelaPrecoBetweenCondPagto(tipoMPS, codigo, tabelaOrigem.getValorId(), condPagtoOrigem, pagina);

					}
				
				}
				
			}
			
			RootDAO.commit(transaction);
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
		
	}
	
	/**
	 * Copies one origin row into the destination table. The target is found by table, item,
	 * payment condition (the given one, or the origin's when null), txdesc and quantity, or
	 * created. Prices are scaled by percentual and rounded, other fields are copied, and the
	 * formula is applied before saving.
	 */
	private void adicionaItemTabela(Ab60 tabelaDestinoBd, Ab601 itemTabelaOrigem, Ab31 formaPagto, 
			Decimal percentual, boolean multiplicarMinMax, Ab041 formula, Decimal decUnitario) throws Exception {
		
		Ab601 itemTabelaDestino = ab601Dao.findByUniqueKey(
				tabelaDestinoBd.getValorId(), itemTabelaOrigem.getAb50().getValorId(), 
				formaPagto != null ? formaPagto.getAb31id() : itemTabelaOrigem.getAb31().getAb31id(), 
				itemTabelaOrigem.getAb601txdesc(), itemTabelaOrigem.getAb601qt()
			);
		if (itemTabelaDestino == null) itemTabelaDestino = new Ab601();
		itemTabelaDestino.setAb31(formaPagto != null ? formaPagto : itemTabelaOrigem.getAb31());
		itemTabelaDestino.setAb50(itemTabelaOrigem.getAb50());
		itemTabelaDestino.setAb60(tabelaDestinoBd);
		itemTabelaDestino.setAb601dtvigi(itemTabelaOrigem.getAb601dtvigi());
		itemTabelaDestino.setAb601dtvigf(itemTabelaOrigem.getAb601dtvigf());
		itemTabelaDestino.setAb601preco(itemTabelaOrigem.getAb601preco().multiply(percentual).round(decUnitario.intValue()));
		itemTabelaDestino.setAb601precoprov(itemTabelaOrigem.getAb601precoprov().multiply(percentual).round(decUnitario.intValue()));
		// Minimum and maximum prices are scaled only when asked, e.g. with percentual 1.20 a
		// minimum of 5.00 becomes 6.00, or otherwise stays 5.00.
		if (multiplicarMinMax) {
			itemTabelaDestino.setAb601precomin(itemTabelaOrigem.getAb601precomin().multiply(percentual).round(decUnitario.intValue()));
			itemTabelaDestino.setAb601precomax(itemTabelaOrigem.getAb601precomax().multiply(percentual).round(decUnitario.intValue()));
		}
		else {
			itemTabelaDestino.setAb601precomin(itemTabelaOrigem.getAb601precomin());
			itemTabelaDestino.setAb601precomax(itemTabelaOrigem.getAb601precomax());
		}
		itemTabelaDestino.setAb601qt(itemTabelaOrigem.getAb601qt());
		itemTabelaDestino.setAb601txdesc(itemTabelaOrigem.getAb601txdesc());
		itemTabelaDestino.setAb601txcom0(itemTabelaOrigem.getAb601txcom0());
		itemTabelaDestino.setAb601txcom1(itemTabelaOrigem.getAb601txcom1());
		itemTabelaDestino.setAb601txcom2(itemTabelaOrigem.getAb601txcom2());
		itemTabelaDestino.setAb601txcom3(itemTabelaOrigem.getAb601txcom3());
		itemTabelaDestino.setAb601txcom4(itemTabelaOrigem.getAb601txcom4());
		for (int i=0; i<20; i++) itemTabelaDestino.setValor(i, itemTabelaOrigem.getValor(i));
		itemTabelaDestino.setAb601dtalt(itemTabelaOrigem.getAb601dtalt());
		ab601Bo.executarFormulaItemTabelaPreco(formula, itemTabelaDestino);
		ab601Dao.saveOrUpdate(itemTabelaDestino);
		
	}
	
}
