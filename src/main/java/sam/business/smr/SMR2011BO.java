/*
 * Computes each item's purchase need for a set of service orders, then turns chosen rows into a
 * saved item request. calcularNecessidade builds one MultiMap row per item returned by the Be2511
 * sum query. It nets gross need against optional stock, minimum stock and open purchases, and
 * attaches a map of the contributing orders. gerarSI reads rows carrying item, quantidade, data
 * and mapOSQtde, creates a Cb02 header with one Cb021 child per row, and saves it in one
 * transaction, returning a confirmation message. Both methods check for cancellation through the
 * inherited progress hooks.
 */
package sam.business.smr;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab50BO;
import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.scv.Cb02DAO;
import sam.dao.smr.Be2511DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import cadastro.Ab20;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;

public class SMR2011BO extends ProcessoMultitec {

	/**
	 * Row i of the result always matches row i of the grouped query, because each pass adds a row
	 * before setting its values; an empty query result yields an empty map, while a null or empty
	 * order list fails validation first.
	 */
	public MultiMap calcularNecessidade(List<Long> idOrdensServicos,
			boolean estoque, boolean estoqueMinimo, boolean pedidoCompra,
			Date dataNecessidade)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			Ab50DAO ab50dao = RootDAO.factory.getAb50DAO();
			Ab50BO ab50BO = ProcessoMultitec.factory.getAb50BO();

			Bc03DAO bc03dao = RootDAO.factory.getBc03DAO();

			Be2511DAO be2511dao = RootDAO.factory.getBe2511DAO();
			
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();

			Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();

			if (idOrdensServicos == null || idOrdensServicos.size() == 0) {
				throw new ValidacaoException(
						"Nenhuma ordem de serviço encontrada para se efetuar o cálculo das necessidades.");
			}

			// verifica campo de parâmetro de quantidade
			Decimal parametroQtde = ab01dao.findOneDecimalByCcp(
					"CAMPOQTDESCE", "CAS");
			// The parameter is read even when pedidoCompra is false, so a missing CAMPOQTDESCE/CAS
			// entry stops the whole calculation.
			if (parametroQtde == null)
				throw new ValidacaoException(
						"Parâmetro CAMPOQTDESCE - CAS não encontrado.");

			// These column names are the keys that callers and gerarSI read back, so renaming one
			// breaks those lookups.
			MultiMap mmResultado = new MultiMap(
					"item, mps, codigo, descricao, umu, necessidadeBruta, "
							+ "estoqueDisponivel, estoqueMinimo, pedidoCompra, "
							+ "sugestaoCompra, dataCompra, mapOSQtde");

			// Agrupa ordens de serviço que possuem os itens a ser calculadas as
			// necessidades
			ListResultSet lrs = be2511dao
					.findSomaQtdePrevByOrdensServicoAndNaoBaixouSCE(idOrdensServicos);

			if (lrs != null && lrs.size() > 0) {
				for (int i = 0; i < lrs.size(); i++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					super.setMensagem("Aguarde... Calculando a necessidade do item "
							+ lrs.getString(i, "ab50codigo"));

					mmResultado.addRow();
					mmResultado.setValueAt(lrs.getLong(i, "ab50id"), i, "item");
					mmResultado.setValueAt(lrs.getInteger(i, "ab50mps"), i,
							"mps");					
					mmResultado.setValueAt(lrs.getString(i, "ab50codigo"), i,
							"codigo");
					mmResultado.setValueAt(lrs.getString(i, "aa50na"), i,
							"descricao");
					mmResultado.setValueAt(lrs.getString(i, "ab50umu"), i,
							"umu");					
					mmResultado.setValueAt(lrs.getDecimal(i, "SomaQtde"), i,
							"necessidadeBruta");

					// Keyed by order number (be25num), each entry holds that order's summed
					// quantity and its be25id; gerarSI later uses only the key set, to list order
					// numbers.
					MultiKeyMap mkmOsQtde = new MultiKeyMap("qtde, be25id");

					ListResultSet lrsOSbyQtde = be2511dao
							.findSomaQtdePrevOrdensServicoByIdItemAndNaoBaixouSCE(
									lrs.getLong(i, "ab50id"), idOrdensServicos);
					if (lrsOSbyQtde != null && lrsOSbyQtde.size() > 0) {
						for (int c = 0; c < lrsOSbyQtde.size(); c++) {

							mkmOsQtde
									.put(lrsOSbyQtde.getInteger(c, "be25num"),
											lrsOSbyQtde.getDecimal(c,
													"SomaQtde"), lrsOSbyQtde
													.getLong(c, "be25id"));

						}
					}

					mmResultado.setValueAt(mkmOsQtde, i, "mapOSQtde");
					// Each optional figure is first set to zero, so a disabled option adds nothing
					// to the netting below.
					mmResultado.setValueAt(new Decimal(0), i,
							"estoqueDisponivel");
					if (estoque) {
						mmResultado.setValueAt(bc03dao
								.findSomaSaldoAtualByItem(
										lrs.getLong(i, "ab50id"), null), i,
								"estoqueDisponivel");
					}
					mmResultado.setValueAt(new Decimal(0), i, "pedidoCompra");
					if (pedidoCompra) {
						// parametroQtde is passed as an int, so any fraction in the parameter is
						// dropped.
						mmResultado.setValueAt(ea01BO.obterCompraDoItem(lrs
								.getLong(i, "ab50id"), parametroQtde
								.intValue()), i, "pedidoCompra");
					}
					mmResultado.setValueAt(new Decimal(0), i, "estoqueMinimo");
					if (estoqueMinimo) {
						mmResultado.setValueAt(ab50dao
								.findValorColunaDecimalByIdItem(lrs.getLong(i,
										"ab50id"), "ab50estmin"), i,
								"estoqueMinimo");
					}

					// The suggestion before item rules is gross need minus available stock, plus
					// minimum stock, minus open purchases: 10 - 4 + 2 - 3 gives 5, while 10 - 15 +
					// 0 - 0 gives -5, which is clamped to zero below.
					Decimal rascunho = mmResultado.getValorDecimal(i,
							"necessidadeBruta").subtract(
							mmResultado.getValorDecimal(i,
									"estoqueDisponivel"));
					rascunho = rascunho.sum(mmResultado.getValorDecimal(i,
							"estoqueMinimo"));
					rascunho = rascunho.subtract(mmResultado.getValorDecimal(i,
							"pedidoCompra"));

					Decimal quantidadeMinima;

					if (rascunho.compareTo(0d) > 0)
						quantidadeMinima = rascunho;
					else
						quantidadeMinima = new Decimal(0);

					// The item's own rule in Ab50BO has the final say, so the stored suggestion
					// can differ from the clamped figure, and the purchase date depends on this
					// adjusted value.
					quantidadeMinima = ab50BO.calcularQtdeMinima(lrs.getLong(
							i, "ab50id"), quantidadeMinima);

					mmResultado.setValueAt(quantidadeMinima, i,
							"sugestaoCompra");
					
					// Only a positive suggestion gets a purchase date; otherwise the column is set
					// to null explicitly.
					if (quantidadeMinima.compareTo(0d) > 0) {
						
						Integer leadTime = ab50dao
								.findValorColunaIntegerByIdItem(lrs.getLong(i,
										"ab50id"), "ab50leadtime");
						
						Calendar dataCalendar = new GregorianCalendar();
						
						dataCalendar.setTime(dataNecessidade);
						// Moves the need date back by the item's lead time in days. A null ab50leadtime
						// would throw on unboxing, and so would a null dataNecessidade in setTime.
						dataCalendar.add(Calendar.DAY_OF_YEAR, -leadTime);
						
						// With a lead time of 7, the purchase date falls 7 days before the need
						// date; Calendar.add carries across month and year ends.
						mmResultado.setValueAt(dataCalendar.getTime(), i,
								"dataCompra");
					} else
						mmResultado.setValueAt(null, i, "dataCompra");
						


				}
			}

			return mmResultado;
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Header and children are saved together; any exception rolls back ts and is rethrown, and the
	 * session is closed in every case.
	 */
	public String gerarSI(Date data, MultiMap mm, Ab20 ab20) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction ts = null;
		try {

			Ab50DAO ab50dao = RootDAO.factory.getAb50DAO();

			Cb02DAO cb02dao = RootDAO.factory.getCb02DAO();

			ts = super.openTransaction();
			ts.beginTransaction();

			Cb02 objeto = null;

			objeto = new Cb02();
			// A null date falls back to the current time, and each child's need date follows the
			// same rule.
			objeto.setCb02data(data!=null ? data: new Date());
			objeto.setAb20(ab20);
			objeto.setAb36(null); //Unidade de negocio
			objeto.setCb02solicitante(super.getVariaveisDoSistema().getUsuarioLogado().getAa30nome());
			objeto.setCb02status(0);
			
			objeto.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(objeto.getNomeEmpCentralizadora()));
			objeto.setCb02du(MetodosDiversos.getDataUsrUltimaAlteracao());
			objeto.setAa30(super.getVariaveisDoSistema().getUsuarioLogado());
			objeto.setCb02nv(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

			// Collects order numbers across all rows; as a TreeSet it returns them sorted, with
			// duplicates removed.
			TreeSet<Integer> tOrdensServico = new TreeSet<Integer>();

			if (mm != null && mm.size() > 0) {

				for (int i = 0; i < mm.size(); i++) {
					
					Long ab50id = mm.getValorLong(i, "item");
					
					Cb021 filho = new Cb021();

					// Reads the "quantidade" and "data" columns, which are not among the columns
					// calcularNecessidade creates.
					Decimal quantidade = mm.getValorDecimal(i, "quantidade");
					Date dataNecessidade = mm.getValorDate(i, "data");
					MultiKeyMap mkmOrdensServicoQtde = ((MultiKeyMap) mm
							.getValueAt(i, "mapOSQtde"));

					TreeSet<Integer> tmpOrdens = new TreeSet<Integer>();

					if (mkmOrdensServicoQtde != null
							&& mkmOrdensServicoQtde.size() > 0){
						// The unchecked cast expects the map's keys to be Integer order numbers,
						// as calcularNecessidade stores them.
						tmpOrdens.addAll((Set<Integer>) mkmOrdensServicoQtde.keySet());
						tOrdensServico.addAll((Set<Integer>) mkmOrdensServicoQtde.keySet());
					}

					filho.setAb50(ab50dao.get(ab50id));
					filho.setCb021qt(quantidade);
					filho.setCb021dtutil(dataNecessidade!=null ? dataNecessidade : new Date());
					// The qtna, qtoc and qtos quantities all start at zero on a new request line.
					filho.setCb021qtna(new Decimal(0));
					filho.setCb021qtoc(new Decimal(0));
					filho.setCb021qtos(new Decimal(0));

					String observacao = null;

					// The set's toString "[3, 7]" becomes "O.S: 3, 7." once the brackets are
					// stripped; a row without orders gets a null note.
					if (tmpOrdens.size() > 0)
						observacao = "O.S: " + tmpOrdens.toString().replace("[", "")
								.replace("]", "") + ".";
					
					filho.setCb021obs(observacao);
					objeto.addToCb021s(filho);
				}

			}

			// The header note always names its origin and, when any rows had orders, appends the
			// sorted, deduplicated order numbers from all of them.
			String obs = "SI gerada a partir do Cálculo de Necessidades (SMR2011).";
			if (tOrdensServico.size() > 0)
				obs += "\nO.S: " + tOrdensServico.toString().replace("[", "").replace("]", "") + ".";

			objeto.setCb02obs(obs);
			
			// The number comes from findUltimoNumLcto inside this transaction and is assigned just
			// before the save.
			objeto.setCb02num(cb02dao.findUltimoNumLcto());

			cb02dao.saveOrUpdate(objeto);

			// The message is built before the commit, so a failing commit still reaches the catch
			// block and rolls back.
			String mensagem = "Solicitação de Itens gerada com sucesso - Número: " + StringUtils.ajustarCampo(objeto.getCb02num(), 9) + ".";
			RootDAO.commit(ts);
			return mensagem;
		} catch (Exception e) {
			RootDAO.rollback(ts);
			throw e;

		} finally {
			RootDAO.closeSession(ts);
		}

	}
}
