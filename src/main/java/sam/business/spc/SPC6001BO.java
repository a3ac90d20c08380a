/*
 * Recalculates product costs for one calculation month in a single transaction. First it deletes
 * any Bd60 records already stored for that month, along with their Bd601 children. It then walks
 * the rows of dados and builds one Bd601 per row, holding the quantity and the variable cost taken
 * from the item's exploded component list. Each run of consecutive rows that share a fase becomes
 * one saved Bd60, which carries the summed quantity and a fixed cost. Finally it can derive a unit
 * price per item and write it back to an item price column, to Ea011, or to both. All of this is
 * committed together, or rolled back if anything fails.
 */
package sam.business.spc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sam.business.cgs.Ab76BO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb01DAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.spc.Bd011DAO;
import sam.dao.spc.Bd012DAO;
import sam.dao.spc.Bd0221DAO;
import sam.dao.spc.Bd031DAO;
import sam.dao.spc.Bd032DAO;
import sam.dao.spc.Bd601DAO;
import sam.dao.spc.Bd60DAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.vo.spc.Bd60;
import sam.vo.spc.Bd601;

public class SPC6001BO extends ProcessoMultitec {

	private Bd60DAO bd60Dao = RootDAO.factory.getBd60DAO();
	private Bd601DAO bd601Dao = RootDAO.factory.getBd601DAO();
	private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private Bd0221DAO bd0221Dao = RootDAO.factory.getBd0221DAO();
	private Bd031DAO bd031Dao = RootDAO.factory.getBd031DAO();
	private Bd032DAO bd032Dao = RootDAO.factory.getBd032DAO();
	private Bd011DAO bd011Dao = RootDAO.factory.getBd011DAO();
	private Bd012DAO bd012Dao = RootDAO.factory.getBd012DAO();
	private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private Eb01DAO eb01Dao = RootDAO.factory.getEb01DAO();
	private Eb02DAO eb02Dao = RootDAO.factory.getEb02DAO();
	private Ab76BO ab76Bo = ProcessoMultitec.factory.getAb76BO();

	/**
	 * tipoCalculo 0 sums a fixed-cost lookup for every row of a fase group, and 1 computes an
	 * estimate once per group. Any other value leaves the fixed cost at zero. dados must be
	 * ordered by fase, because grouping only compares each row with the next one.
	 */
	public void calcularCustos(Calendar periodoCalculo, Calendar inicial, Calendar fim, final int tipoCalculo, final String colunaCusto, final String colunaPreco, final Integer idEa011, final int nivel, MultiMap dados) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trn = null;

		try {
			super.setMensagem("Calculando custos.");

			trn = super.openTransaction();
			trn.beginTransaction();

			// Clearing the month first means a rerun replaces the earlier results instead of
			// duplicating them. Children are deleted before their parent.
			List bd60s = bd60Dao.findLancamentosBd60sByMesAno(periodoCalculo.get(Calendar.MONTH) + 1, periodoCalculo.get(Calendar.YEAR));
			if (bd60s != null && bd60s.size() > 0) {
				for (Iterator iEb54 = bd60s.iterator(); iEb54.hasNext();) {
					Bd60 bd = (Bd60) iEb54.next();
					for (Iterator i = bd.getBd601s().iterator(); i.hasNext();) {
						Bd601 bd601 = (Bd601) i.next();
						bd601Dao.delete(bd601);
					}
					bd60Dao.delete(bd);
				}
			}

			Integer fase;
			Long idItem;
			Decimal qtdeItem;
			// qtde and custoFixo accumulate over the current fase group and are reset once that
			// group is saved.
			Decimal qtde = new Decimal(0);
			Decimal custoFixo = new Decimal(0);
			Decimal custoVariavel;
			List bd60Criados = new ArrayList();
			List bd601s = new ArrayList();

			for (int indice = 0; indice < dados.size(); indice++) {
				fase = dados.getValorInteger(indice, "fase");
				idItem = dados.getValorLong(indice, "item");
				qtdeItem = dados.getValorDecimal(indice, "qtde");

				qtde = qtde.sum(qtdeItem);

				if (tipoCalculo == 0) {
					// This runs for each row, so a fase with three rows adds three lookups for the
					// same fase and period.
					custoFixo = custoFixo.sum(bd0221Dao.findTotalCustoFixoByFaseAndIdItemAndPeriodo(fase.intValue(), idItem, inicial.get(Calendar.MONTH) + 1, fim.get(Calendar.MONTH) + 1, inicial.get(Calendar.YEAR), fim.get(Calendar.YEAR)));
				}

				custoVariavel = new Decimal(0);
				// The explosion is asked for quantity 1, so each map value is a component quantity
				// per unit of the item. A component is priced from colunaCusto when its ab50mps is
				// 0, and from colunaPreco otherwise. Example: components with quantities 2 and 0.5
				// and unit values 3 and 10 give 2*3 + 0.5*10 = 11.
				Map compItmLst = ab76Bo.explodirComposicaoListaComponentes(idItem, nivel, new Decimal(1), true, false);
				if (compItmLst != null && compItmLst.size() > 0) {
					for (Iterator iCompItmLst = compItmLst.keySet().iterator(); iCompItmLst.hasNext();) {
						Long id = (Long) iCompItmLst.next();
						custoVariavel = custoVariavel.sum((ab50Dao.get(id).getAb50mps().equals(Integer.valueOf(0)) ?
								ab50Dao.findValorColunaDecimalByIdItem(id, colunaCusto) : ab50Dao.findValorColunaDecimalByIdItem(id, colunaPreco)).multiply((Decimal)compItmLst.get(id)));
					}
				}
				bd601s.add(comporBd601(idItem, qtdeItem, custoVariavel));

				// A group ends on the last row or when the next row's fase differs. The
				// short-circuit keeps indice+1 from being read past the end. Example: fases 1,1,2
				// save after index 1 and after index 2. Fases 1,2,1 would produce two separate
				// Bd60 records for fase 1.
				if (dados.size() == indice + 1 || !fase.equals(dados.getValorInteger(indice + 1, "fase"))) {

					if (tipoCalculo == 1) {
						custoFixo = calcularCustoFixoEstimadoPlanilha(fase, inicial, fim).sum(calcularCustoFixoEstimadoContabilidade(fase, inicial, fim));
					}

					Bd60 bd60 = new Bd60();
					bd60.setBd60anocalc(periodoCalculo.get(Calendar.YEAR));
					bd60.setBd60mescalc(periodoCalculo.get(Calendar.MONTH) + 1);
					bd60.setBd60fase(fase);
					bd60.setBd60anoini(inicial.get(Calendar.YEAR));
					bd60.setBd60mesini(inicial.get(Calendar.MONTH) + 1);
					bd60.setBd60anofin(fim.get(Calendar.YEAR));
					bd60.setBd60mesfin(fim.get(Calendar.MONTH) + 1);
					bd60.setBd60tipocalc(tipoCalculo);
					bd60.setBd60qt(qtde);
					bd60.setBd60fixo(custoFixo);
					bd60.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(bd60.getNomeEmpCentralizadora()));
					bd60.setBd60du(MetodosDiversos.getDataUsrUltimaAlteracao());
					bd60.setBd60nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

					// Every Bd601 collected since the last save belongs to this fase group.
					for (Iterator i = bd601s.iterator(); i.hasNext();) {
						Bd601 bd601 = (Bd601) i.next();
						bd60.addToBd601s(bd601);
					}

					bd60Dao.saveOrUpdate(bd60);
					bd60Criados.add(bd60);

					qtde = new Decimal(0);
					custoFixo = new Decimal(0);
					bd601s.clear();
				}
			}

			// The write-back pass runs only if at least one Bd60 was created and there is
			// somewhere to write the result.
			if (bd60Criados != null && bd60Criados.size() > 0 && (colunaPreco != null || idEa011 != null)) {
				// dtIni is the first day of the calculation month. dtFin is its last day;
				// getActualMaximum gives 28 to 31 as the month requires.
				Calendar dtIni = new GregorianCalendar();
				dtIni.setTime(periodoCalculo.getTime());
				dtIni.set(Calendar.DAY_OF_MONTH, 1);
				Calendar dtFin = new GregorianCalendar();
				dtFin.setTime(periodoCalculo.getTime());
				dtFin.set(Calendar.DAY_OF_MONTH, periodoCalculo.getActualMaximum(Calendar.DAY_OF_MONTH));
				for (Iterator i1 = bd60Criados.iterator(); i1.hasNext();) {
					Bd60 bd60 = (Bd60) i1.next();
					for (Iterator i2 = bd60.getBd601s().iterator(); i2.hasNext();) {
						Bd601 bd601 = (Bd601) i2.next();
						Long id = bd601.getAb50().getAb50id();
						// The unit price is the fixed cost spread over the group quantity plus the
						// item's own variable cost, rounded to 2 places. Example: fixo 1000, qt
						// 200, variavel 3.456 gives 5 + 3.456 = 8.456, rounded to 8.46. When qt is
						// not positive, the whole fixed cost is added undivided.
						Decimal preco = bd60.getBd60qt().compareTo(new Decimal(0)) > 0 ?
								bd60.getBd60fixo().divide(bd60.getBd60qt(), Scale.ROUND_34).sum(bd601.getBd601variavel()).round(2) :
									bd60.getBd60fixo().sum(bd601.getBd601variavel()).round(2);
						if (colunaPreco != null) {
							ab50Dao.updatePreco(id, preco, colunaPreco);
							// Only these two column names also get a date column set to the
							// month's last day. Any other column name gets only the price.
							if (colunaPreco.equals("ab50precolivre")) {
								ab50Dao.updateData(id, "ab50dtlivre", dtFin.getTime());
							} else if (colunaPreco.equals("ab50custo")) {
								ab50Dao.updateData(id, "ab50dtcusto", dtFin.getTime());
							}
						}
						if (idEa011 != null) {
							// Records the price for the calculation month, from its first day to
							// its last.
							ea011Dao.updateCusto(id, idEa011, preco, dtIni.getTime(), dtFin.getTime());
						}
					}
				}
			}

			RootDAO.commit(trn);
		} catch (Exception e) {
			// Rolling back discards both the deletions and the new records before the exception is
			// rethrown.
			RootDAO.rollback(trn);
			throw e;
		} finally {
			// The session is closed whether the transaction committed or rolled back.
			RootDAO.closeSession(trn);
		}
	}

	private Bd601 comporBd601(Long idItem, Decimal qtde, Decimal custoVariavel) {
		Bd601 bd601 = new Bd601();
		bd601.setAb50(ab50Dao.get(idItem));
		bd601.setBd601qt(qtde);
		bd601.setBd601variavel(custoVariavel);
		return bd601;
	}

	/**
	 * Loads each period's Bd031 value by bd031cc and each Bd032 value by bd032cta into maps; a
	 * repeated key keeps the last row read. It then applies the origin-1 percentages for the fase.
	 * Each entry is value * percentual / 100, rounded to 2 places, and entries with no matching
	 * value are skipped. Example: 5000 at 25 gives 1250.00.
	 */
	private Decimal calcularCustoFixoEstimadoPlanilha(Integer fase, Calendar inicial, Calendar fim) {
		ListResultSet planilhasCc = bd031Dao.findPlanilhasDeCustosBd031sByPeriodo(inicial.get(Calendar.MONTH) + 1, fim.get(Calendar.MONTH) + 1, inicial.get(Calendar.YEAR), fim.get(Calendar.YEAR));
		Map planilhasCcMap = new HashMap();
		if (planilhasCc != null && planilhasCc.size() > 0) {
			for (int i = 0; i < planilhasCc.size(); i++) {
				planilhasCcMap.put(planilhasCc.getLong(i, "bd031cc"), planilhasCc.getDecimal(i, "bd031valor"));
			}
		}

		ListResultSet planilhasConta = bd032Dao.findPlanilhasDeCustosBd032sByPeriodo(inicial.get(Calendar.MONTH) + 1, fim.get(Calendar.MONTH) + 1, inicial.get(Calendar.YEAR), fim.get(Calendar.YEAR));
		Map planilhasContaMap = new HashMap();
		if (planilhasConta != null && planilhasConta.size() > 0) {
			for (int i = 0; i < planilhasConta.size(); i++) {
				planilhasContaMap.put(planilhasConta.getLong(i, "bd032cta"), planilhasConta.getDecimal(i, "bd032valor"));
			}
		}

		Decimal cc = new Decimal(0);
		ListResultSet listaCc = bd011Dao.findCCustosBd011sByFaseAndOrigem(fase, 1);
		if (listaCc != null && listaCc.size() > 0) {
			for (int i = 0; i < listaCc.size(); i++) {
				Decimal planilha = (Decimal)planilhasCcMap.get(listaCc.getLong(i, "bd011cc"));
				if (planilha != null) {
					cc = cc.sum((planilha.multiply(listaCc.getDecimal(i, "bd011percentual")).divide(100.0, Scale.ROUND_34)).round(2));
				}
			}
		}

		Decimal contas = new Decimal(0);
		ListResultSet listaConta = bd012Dao.findContasBd012sByFaseAndOrigem(fase, 1);
		if (listaConta != null && listaConta.size() > 0) {
			for (int i = 0; i < listaConta.size(); i++) {
				Decimal planilha = (Decimal)planilhasContaMap.get(listaConta.getLong(i, "bd012cta"));
				if (planilha != null) {
					contas = contas.sum((planilha.multiply(listaConta.getDecimal(i, "bd012percentual")).divide(100.0, Scale.ROUND_34)).round(2));
				}
			}
		}

		return cc.sum(contas);
	}

	/**
	 * Same percentage weighting as the planilha method, but it uses the origin-0 entries and takes
	 * its values from accounting balances for the period.
	 */
	private Decimal calcularCustoFixoEstimadoContabilidade(Integer fase, Calendar inicial, Calendar fim) {
		Decimal cc = new Decimal(0);
		ListResultSet listaCc = bd011Dao.findCCustosBd011sByFaseAndOrigem(fase, 0);
		if (listaCc != null && listaCc.size() > 0) {
			for (int i = 0; i < listaCc.size(); i++) {
				Decimal saldo = eb01Dao.findSomaSaldosByCentroDeCustoAndAnoMesInicialAndAnoMesFinal(listaCc.getLong(i, "bd011cc"), inicial.get(Calendar.MONTH) + 1, inicial.get(Calendar.YEAR), fim.get(Calendar.MONTH) + 1, fim.get(Calendar.YEAR));
				if (saldo != null) {
					cc = cc.sum((saldo.multiply(listaCc.getDecimal(i, "bd011percentual")).divide(100.0, Scale.ROUND_34)).round(2));
				}
			}
		}

		Decimal contas = new Decimal(0);
		ListResultSet listaConta = bd012Dao.findContasBd012sByFaseAndOrigem(fase, 0);
		if (listaConta != null && listaConta.size() > 0) {
			for (int i = 0; i < listaConta.size(); i++) {
				// An account's saldo is the value found with the flag true minus the value found
				// with the flag false, over the same account and period.
				Decimal saldo = eb02Dao.findValorByPeriodo(listaConta.getLong(i, "bd012cta"), true, inicial.get(Calendar.MONTH) + 1, inicial.get(Calendar.YEAR), fim.get(Calendar.MONTH) + 1, fim.get(Calendar.YEAR)).subtract(eb02Dao.findValorByPeriodo(listaConta.getLong(i, "bd012cta"), false, inicial.get(Calendar.MONTH) + 1, inicial.get(Calendar.YEAR), fim.get(Calendar.MONTH) + 1, fim.get(Calendar.YEAR)));
				if (saldo != null) {
					contas = contas.sum((saldo.multiply(listaConta.getDecimal(i, "bd012percentual")).divide(100.0, Scale.ROUND_34)).round(2));
				}
			}
		}

		return cc.sum(contas);
	}

	public SPC6001BO() {
	}
}
