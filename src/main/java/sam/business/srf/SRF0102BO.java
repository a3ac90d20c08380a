/*
 * Builds and saves sales projection rows (Ea20), one per representative, entity, item and month.
 * comporDadosProjecao first loads the saved rows for a year into a MultiKeyMap, keyed by a
 * composed text key. When selecao is set, it then adds a key for every combination of selected
 * representatives, their entities, selected items and months. gravarProjecaoVendas takes the
 * edited rows back as a MultiMap and, in one transaction, deletes, creates or updates each one.
 * Both methods report progress through setMensagem and stop with ThreadCanceladaException once
 * isCancelado turns true.
 */
package sam.business.srf;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.srf.Ea20;

public class SRF0102BO extends ProcessoMultitec {

	/**
	 * The DAOs are taken once from RootDAO.factory in the constructor and reused by every call on
	 * this instance.
	 */
	private Ab50DAO		ab50Dao;
	private Ab80DAO		ab80Dao;
	private Ea20DAO		ea20Dao;

	public SRF0102BO() {
		super();
		ab50Dao = RootDAO.factory.getAb50DAO();
		ab80Dao = RootDAO.factory.getAb80DAO();
		ea20Dao = RootDAO.factory.getEa20DAO();
	}

	/**
	 *
	 * @param entidade
	 * @param item
	 * @param mesInicial
	 * @param mesFinal
	 * @param ano
	 * @param itens
	 * @param whereItem
	 * @param whereEntidades
	 * @param whereRepresentantes
	 * @param whereEnt
	 * @param whereRep
	 * @param selecao
	 * @param ativos
	 * @param inativos
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	@SuppressWarnings({
		"unchecked" })
	public MultiKeyMap comporDadosProjecao(final Ab80 entidade, final Ab50 item, final int mesInicial,
			final int mesFinal, final Integer ano, final Integer[] itens, final ParametrosWhere whereItem,
			final ParametrosWhere whereEntidades, final ParametrosWhere whereRepresentantes,
			final ParametrosWhere whereEnt, final ParametrosWhere whereRep, final boolean selecao,
			final boolean ativos,
			final boolean inativos) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			// Months are formatted with at least two digits and no grouping, so 3 becomes "03".
			// Keys built from saved rows and keys built in the selection pass therefore match for
			// the same month.
			final NumberFormat nf = NumberFormat.getIntegerInstance();
			nf.setMinimumIntegerDigits(2);
			nf.setGroupingUsed(false);

			// chave/rep/entidade/item/mes

			// chave = ab80codigo + "/" + ab80codigo + "/" + ab50mp
			// +
			// ab50item
			// + "/" + mes
			final MultiKeyMap map = new MultiKeyMap("rep, repCod, repNome, ent, entCod, entNome, item, mps, itemCod, itemNome, mes, qtde, valor, ea20");
			super.setMensagem("Buscando dados da projeção");
			// Loads the saved projections of the year, filtered by the representative, entity and
			// item conditions, the item array and the month range.
			final List<Ea20> listEa20 = ea20Dao.findByRepEntItens(ano, whereRep, whereEnt, itens, whereItem, mesInicial, mesFinal);
			String ano_mes_item = null;
			for (final Ea20 ea20 : listEa20) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				super.setMensagem("Verificando dados de projeções existentes.");
				// The key is repCode/entCode/mps followed by itemCode/month, with mps and item
				// code joined without a separator. For example, rep "R1", entity "E5", mps 0, item
				// "ABC" and month 3 give "R1/E5/0ABC/03".
				ano_mes_item =
					ea20.getAb80ByEa20rep().getAb80codigo() + "/" + ea20.getAb80ByEa20ent().getAb80codigo() + "/" + ea20.getAb50().getAb50mps() + ea20.getAb50().getAb50codigo() + "/" + nf.format(ea20
							.getEa20mes());

				// Saved rows fill all fourteen columns, including the Ea20 object itself, which
				// gravarProjecaoVendas later reads back to update or delete that row.
				map.put(ano_mes_item, "rep", ea20.getAb80ByEa20rep().getAb80id());
				map.put(ano_mes_item, "repCod", ea20.getAb80ByEa20rep().getAb80codigo());
				map.put(ano_mes_item, "repNome", ea20.getAb80ByEa20rep().getAa80().getAa80na());
				map.put(ano_mes_item, "ent", ea20.getAb80ByEa20ent().getAb80id());
				map.put(ano_mes_item, "entCod", ea20.getAb80ByEa20ent().getAb80codigo());
				map.put(ano_mes_item, "entNome", ea20.getAb80ByEa20ent().getAa80().getAa80na());
				map.put(ano_mes_item, "item", ea20.getAb50().getAb50id());
				map.put(ano_mes_item, "mps", ea20.getAb50().getAb50mps());
				map.put(ano_mes_item, "itemCod", ea20.getAb50().getAb50codigo());
				map.put(ano_mes_item, "itemNome", ea20.getAb50().getAa50().getAa50na());
				map.put(ano_mes_item, "mes", ea20.getEa20mes());
				map.put(ano_mes_item, "qtde", ea20.getEa20qt());
				map.put(ano_mes_item, "valor", ea20.getEa20valor());
				map.put(ano_mes_item, "ea20", ea20);

			}

			// The selection pass adds keys for combinations that may have no saved row yet. It
			// puts only the descriptive columns and mes, and never qtde, valor or ea20.
			if (selecao) {
				super.setMensagem("Selecionando projeções");

				ListResultSet itensSelecionados = null;
				// With a single item given, the item query is narrowed by that item's code instead
				// of whereItem. The itens array and the active/inactive flags still apply in both
				// branches.
				if (item != null) {
					final ParametrosWhere where = new ParametrosWhere("ab50codigo = :codigo", "codigo", item.getAb50codigo());
					itensSelecionados = ab50Dao.findDadosBetweenInicialFinal(itens, where, ativos, inativos);
				} else {
					itensSelecionados = ab50Dao.findDadosBetweenInicialFinal(itens, whereItem, ativos, inativos);
				}
				final ListResultSet representantes = ab80Dao.findDadosBetweenInicialFinal(whereRepresentantes, true);
				ListResultSet entidades = null;
				// Combinations are composed only when both the item query and the representative
				// query return rows. Otherwise the map holds just the saved projections.
				if ((itensSelecionados != null) && (itensSelecionados.size() > 0) && (representantes != null) && (representantes.size() > 0)) {
					final Map<Long, ListResultSet> map2 = new HashMap<Long, ListResultSet>();
					// A given entity yields one entity list used for every representative. Without
					// one, the entities are looked up per representative.
					if (entidade != null) {
						final ParametrosWhere where = new ParametrosWhere("ab80id = :id", "id", entidade.getAb80id());
						entidades = ab80Dao.findDadosBetweenInicialFinal(where, false);
					} else {
						for (int i = 0; i < representantes.size(); i++) {
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
							super.setMensagem("Obtendo entidades do representante " + representantes.getString(i, "ab80codigo"));
							// An entity belongs to a representative when any of the five columns
							// ab80crep0 to ab80crep4 holds that representative's id.
							whereEntidades.addWhere("AND", new ParametrosWhere(" (ab80crep0 = :id OR ab80crep1 = :id OR ab80crep2 = :id OR ab80crep3 = :id OR ab80crep4 = :id) ", "id", representantes.getLong(i,
									"ab80id")));
							entidades = ab80Dao.findDadosBetweenInicialFinal(whereEntidades, false);
							// The entity list is cached per representative id, so the month loop
							// below does not query again for each month.
							map2.put(representantes.getLong(i, "ab80id"), entidades);
						}
					}

					// The loops run month × representative × entity × item. For example, 3 months,
					// 2 representatives with 4 entities each and 5 items put 3·2·4·5 = 120 keys.
					for (int mes = mesInicial; mes <= mesFinal; mes++) {
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}
						super.setMensagem("Compondo projeção mês: " + mes);
						for (int irep = 0; irep < representantes.size(); irep++) {
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
							// When an entity was given, entidades keeps the single-entity result
							// loaded before the loop.
							if (entidade == null) {
								entidades = map2.get(representantes.getLong(irep, "ab80id"));
							}
							if ((entidades != null) && (entidades.size() > 0)) {
								for (int j = 0; j < entidades.size(); j++) {
									for (int k = 0; k < itensSelecionados.size(); k++) {
										if (super.isCancelado()) {
											throw new ThreadCanceladaException();
										}
										super.setMensagem("Compondo projeção: Rep: " + representantes.getString(irep, "ab80codigo") + " Ent: " + entidades.getString(j, "ab80codigo") + " Item: " +
												itensSelecionados.getInteger(k, "ab50mps") + itensSelecionados.getString(k, "ab50codigo") + " Mês: " + mes);
										// This key has the same format as the saved-row key, so a
										// combination that already has a saved row reuses its key
										// instead of adding a new one.
										ano_mes_item =
											representantes.getString(irep, "ab80codigo") + "/" + entidades.getString(j, "ab80codigo") + "/" + itensSelecionados.getInteger(k, "ab50mps") +
													itensSelecionados.getString(k, "ab50codigo") + "/" + nf.format(mes);

										map.put(ano_mes_item, "rep", representantes.getLong(irep, "ab80id"));
										map.put(ano_mes_item, "repCod", representantes.getString(irep, "ab80codigo"));
										map.put(ano_mes_item, "repNome", representantes.getString(irep, "aa80na"));
										map.put(ano_mes_item, "ent", entidades.getLong(j, "ab80id"));
										map.put(ano_mes_item, "entCod", entidades.getString(j, "ab80codigo"));
										map.put(ano_mes_item, "entNome", entidades.getString(j, "aa80na"));
										map.put(ano_mes_item, "item", itensSelecionados.getLong(k, "ab50id"));
										map.put(ano_mes_item, "mps", itensSelecionados.getInteger(k, "ab50mps"));
										map.put(ano_mes_item, "itemCod", itensSelecionados.getString(k, "ab50codigo"));
										map.put(ano_mes_item, "itemNome", itensSelecionados.getString(k, "aa50na"));
										map.put(ano_mes_item, "mes", Integer.valueOf(mes));
									}
								}
							}
						}
					}
				}
			}
			return map;
		} catch (final Exception e) {
			// The exception is rethrown unchanged.
			throw e;
		}
	}

	/**
	 *
	 * @param ano
	 * @param list
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarProjecaoVendas(final Integer ano, final MultiMap list) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			// The transaction is opened before the empty-list check, so a ValidacaoException also
			// goes through rollback and closeSession.
			transaction = super.openTransaction();
			transaction.beginTransaction();

			if ((list == null) || (list.size() == 0)) {
				throw new ValidacaoException("Nenhuma projeção foi informada.");
			}

			super.setMensagem("Compondo projeção de venda");
			// Audit stamp: the current date as ddMMyyyy, a semicolon, then the logged user. It is
			// computed once and written to every row saved in this call.
			final String ea20_du = new SimpleDateFormat("ddMMyyyy").format(new Date()) + ";" + getVariaveisDoSistema().getUsuarioLogado().getAa30user();
			final Integer ea20_nv = getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault();
			Ea20 ea20;
			for (int i = 0; i < list.size(); i++) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				// The ea20 column holds the saved row loaded by comporDadosProjecao, and is null
				// for rows that came only from the selection pass.
				ea20 = (Ea20) list.getValueAt(i, "ea20");

				// A row whose qtde and valor both equal zero is deleted if it was saved, and
				// skipped if it was never saved.
				if (list.getValorDecimal(i, "qtde").equals(0D) && list.getValorDecimal(i, "valor").equals(0D)) {
					if (ea20 != null) {
						ea20Dao.delete(ea20);
					}
				} else {
					if (ea20 == null) {
						ea20 = new Ea20();
					}

					// Every field, including representative, entity and item reloaded by id, is
					// rewritten from the list row, whether the Ea20 is new or existing.
					ea20.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ea20.getNomeEmpCentralizadora()));
					ea20.setEa20ano(ano);
					ea20.setEa20mes(list.getValorInteger(i, "mes"));
					ea20.setAb80ByEa20rep(ab80Dao.get(list.getValorLong(i, "rep"), false));
					ea20.setAb80ByEa20ent(ab80Dao.get(list.getValorLong(i, "ent"), false));
					ea20.setAb50(ab50Dao.get(list.getValorLong(i, "item"), false));
					ea20.setEa20qt(list.getValorDecimal(i, "qtde"));
					ea20.setEa20valor(list.getValorDecimal(i, "valor"));
					ea20.setEa20du(ea20_du);
					ea20.setEa20nv(ea20_nv);
					ea20Dao.saveOrUpdate(ea20);
				}
			}
			// Commit happens once after all rows, so any failure rolls back every delete and save
			// of this call.
			RootDAO.commit(transaction);
		} catch (final Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
