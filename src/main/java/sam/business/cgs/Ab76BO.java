/*
 * Expands product formulas into their component items and computes quantities, values,
 * manufacturing seconds and sale prices from them. The main path walks a formula's processes and
 * their component lines. A line whose item has ab50mps 1 or 2 and a positive formula is exploded
 * into that item's own formula, with the quantity scaled. Every other line is added into a map
 * keyed by item id. explodirComposicaoPorQuantidade builds a level-by-level table in a MultiMap in
 * the same way, and obterSegundosTotalFabricacaoItem adds up activity and resource times over the
 * same tree. The public stock fields must be set before an explosion, because mapEstoque keeps the
 * remaining stock and is used up across calls. Long loops check the inherited cancel flag and post
 * progress messages.
 */
package sam.business.cgs;

import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab731DAO;
import sam.dao.cgs.Ab732DAO;
import sam.dao.cgs.Ab7611DAO;
import sam.dao.cgs.Ab761DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab50;
import cadastro.Ab731;
import cadastro.Ab732;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;
import cadastro.Ab76111;

/**
 * Inherits cancellation (isCancelado) and progress messages (setMensagem) from ProcessoMultitec;
 * both are used inside every recursive loop.
 */
public class Ab76BO extends ProcessoMultitec {

	/**
	 * DAOs are fetched from RootDAO.factory once per instance; some methods fetch their own local
	 * copies instead.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();
	private Ab761DAO ab761Dao = RootDAO.factory.getAb761DAO();
	private Ab7611DAO ab7611Dao = RootDAO.factory.getAb7611DAO();
	private Ab731DAO ab731Dao = RootDAO.factory.getAb731DAO();
	private Ab732DAO ab732Dao = RootDAO.factory.getAb732DAO();
	private Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
	private Bc03DAO bc03Dao = RootDAO.factory.getBc03DAO();

	/**
	 * Takes effect only when stat, whereAb54 and whereAb19 are also non-null; otherwise explosions
	 * ignore stock.
	 */
	public boolean considerarEstoqueSubProdutos;
	/**
	 * Remaining stock per item id. It is loaded from bc03Dao the first time an item is asked for,
	 * then reduced by each use, so it carries over between explosions until the caller replaces
	 * it.
	 */
	public Map<Long, Decimal> mapEstoque;
	public Integer[] stat;
	public ParametrosWhere whereAb54;
	public ParametrosWhere whereAb19;

	/**
	 * Returns how much of quantidadeExigida is not covered by cached stock, and uses up that
	 * stock. Example: stock 10, need 4 stores 6 and returns 0; a later need of 8 stores 0 and
	 * returns 2. With the feature off, any filter null, or stock zero or less, the full
	 * requirement is returned and the cache is left as it is.
	 */
	private Decimal verificarEstoqueSubProduto(Long item, Decimal quantidadeExigida) throws Exception, ValidacaoException {
		if (!this.considerarEstoqueSubProdutos) {
			return quantidadeExigida;
		}
		if ((this.stat == null) || (this.whereAb54 == null) || (this.whereAb19 == null)) {
			return quantidadeExigida;
		}
		if (this.mapEstoque == null) {
			this.mapEstoque = new HashMap();
		}
		Decimal quantidadeEstoque = new Decimal(0);
		// Only the first lookup for an item reads the database; after that the map holds the
		// balance left over, not the stored total.
		if (!this.mapEstoque.containsKey(item)) {
			quantidadeEstoque = this.bc03Dao.findSomaSaldoAtualByItemBetweenStatusBetweenLocal(item, this.stat, this.whereAb54, this.whereAb19);
			this.mapEstoque.put(item, quantidadeEstoque);
		}
		quantidadeEstoque = this.mapEstoque.get(item);
		if (quantidadeEstoque.compareTo(0.0) <= 0) {
			return quantidadeExigida;
		}
		Decimal quantidadeSaldo;
		Decimal quantidadeNecessaria;
		if (quantidadeEstoque.compareTo(quantidadeExigida) >= 0) {
			quantidadeSaldo = quantidadeEstoque.subtract(quantidadeExigida);
			quantidadeNecessaria = new Decimal(0);
		} else {
			quantidadeNecessaria = quantidadeExigida.subtract(quantidadeEstoque);
			quantidadeSaldo = new Decimal(0);
		}
		// Writing back the balance makes later demands for the same item see less stock.
		this.mapEstoque.put(item, quantidadeSaldo);
		return quantidadeNecessaria;
	}
	
	/**
	 * Gera um mapa com os componentes de uma respectiva composição, explodindo se o componente for um subproduto.
	 * 
	 * @param ab50id item (item)
	 * @param ab76formula (formula)
	 * @param qtde Quantidade a ser multiplicada
	 * @param itemIntermediario Se true inclui no mapa os componentes que são subprodutos (lista intermediária)
	 * @param explodirSubProduto Se true, explodirá os mapas de subprodutos.
	 * @return Retorna o mapa composto pelo item como chave e quantidade como valor.
	 * @throws ValidacaoException
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public Map<Long, Decimal> explodirComposicaoListaComponentes(final Long ab50id, final Integer ab76formula, final Decimal qtde, final boolean itemIntermediario, boolean explodirSubProduto) throws ThreadCanceladaException, Exception, ValidacaoException {
		// Same as the six-argument overload with usarFCI false.
		return this.explodirComposicaoListaComponentes(ab50id, ab76formula, qtde, itemIntermediario, explodirSubProduto, false);
	}
	
	/**
	 * Gera um mapa com os componentes de uma respectiva composição, explodindo se o componente for um subproduto.
	 * 
	 * @param ab50id item (item)
	 * @param ab76formula (formula)
	 * @param qtde Quantidade a ser multiplicada
	 * @param itemIntermediario Se true inclui no mapa os componentes que são subprodutos (lista intermediária)
	 * @param explodirSubProduto Se true, explodirá os mapas de subprodutos.
	 * @param usarFCI Se true, usa a fórmula FCI dos componentes.
	 * @return Retorna o mapa composto pelo item como chave e quantidade como valor.
	 * @throws ValidacaoException
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public Map<Long, Decimal> explodirComposicaoListaComponentes(final Long ab50id, final Integer ab76formula, final Decimal qtde, final boolean itemIntermediario, boolean explodirSubProduto, boolean usarFCI) throws ThreadCanceladaException, Exception, ValidacaoException {
		Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

		Map<Long, Decimal> componentes = new HashMap<Long, Decimal>();

		Ab76 ab76 = this.ab76Dao.findByUniqueKey(ab50id, ab76formula);
		if (ab76 == null) {
			throw new ValidacaoException("A fórmula informada para o item é inválida.");
		}
		// QTDECQTDES gives the decimal places used to round the quantities of components that are
		// not exploded; a missing parameter stops the explosion.
		Decimal qtdecqtdes = ab01Dao.findOneDecimalByCcp("QTDECQTDES", "AB01");
		if (qtdecqtdes == null) {
			throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");
		}
		// The relation map is passed as null, so no parent/child factors are collected by this
		// entry point.
		this.explodirComposicao(ab76, qtde, componentes, null, itemIntermediario, explodirSubProduto, qtdecqtdes, usarFCI);
		return componentes;
	}

	/**
	 * Gera um mapa com os componentes de uma respectiva composição, explodindo se o componente for um subproduto.
	 * 
	 * @param ab50id item (item)
	 * @param ab76formula (fórmula)
	 * @param qtde Quantidade a ser multiplicada
	 * @param componentes Mapa que recebe o item como chave e a quantidade como valor.
	 * @param composicoesPorItem Mapa do item para os itens relacionados e seus fatores (pode ser nulo).
	 * @param exibirLancarRaiz Se true, verifica se a fórmula é inválida.
	 * @param itemIntermediario Se true inclui no mapa os componentes que são subprodutos (lista intermediária)
	 * @param explodirSubProduto Se true, explodirá os mapas de subprodutos.
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 * @throws ValidacaoException
	 */
	public void explodirComposicaoListaComponentes(final Long ab50id, final Integer ab76formula, final Decimal qtde, Map<Long, Decimal> componentes, Map<Long, Map<Long, Decimal>> composicoesPorItem, boolean exibirLancarRaiz,
			final boolean itemIntermediario, boolean explodirSubProduto) throws ThreadCanceladaException, Exception, ValidacaoException {
		Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
		// A missing formula is an error only when exibirLancarRaiz is true; otherwise the call
		// returns without adding anything to componentes.
		Ab76 ab76 = RootDAO.factory.getAb76DAO().findByUniqueKey(ab50id, ab76formula);
		if ((ab76 == null) && exibirLancarRaiz) {
			throw new ValidacaoException("A fórmula informada para o item é inválida.");
		}
		// The parameter is checked even when the formula was not found, so a missing parameter
		// fails either way.
		Decimal qtdecqtdes = ab01Dao.findOneDecimalByCcp("QTDECQTDES", "AB01");
		if (qtdecqtdes == null) {
			throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");
		}
		if (ab76 != null) {
			this.explodirComposicao(ab76, qtde, componentes, composicoesPorItem, itemIntermediario, explodirSubProduto, qtdecqtdes);
		}
	}

	private void explodirComposicao(final Ab76 ab76, final Decimal qtde, Map<Long, Decimal> componentes, Map<Long, Map<Long, Decimal>> composicoesPorItem, final boolean itemIntermediario, boolean explodirSubProduto,
			Decimal qtdecqtdes) throws ThreadCanceladaException, Exception, ValidacaoException {
		// Explodes with the regular formula column, not the FCI one.
		this.explodirComposicao(ab76, qtde, componentes, composicoesPorItem, itemIntermediario, explodirSubProduto, qtdecqtdes, false);
	}

	/**
	 * Recursive core. Each component line of each process either recurses into a subproduct
	 * formula or adds its scaled quantity to componentes. Because entries are added with sum, an
	 * item reached by several paths ends up with the combined quantity.
	 */
	private void explodirComposicao(final Ab76 ab76, final Decimal qtde, Map<Long, Decimal> componentes, Map<Long, Map<Long, Decimal>> composicoesPorItem, final boolean itemIntermediario, boolean explodirSubProduto,
			Decimal qtdecqtdes, boolean usarFCI) throws ThreadCanceladaException, Exception, ValidacaoException {
		// The same map is filled in place by every recursion level, so the caller must supply it.
		if (componentes == null) {
			throw new ValidacaoException("Necessário carregar o mapa de Componentes.");
		}
		Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();
		List<Ab761> listProcessos = RootDAO.factory.getAb761DAO().findByIdComposicao(ab76.getAb76id());
		if ((listProcessos != null) && (listProcessos.size() > 0)) {
			for (Ab761 rec : listProcessos) {
				if ((rec.getAb7611s() != null) && (rec.getAb7611s().size() > 0)) {
					for (Ab7611 rec2 : rec.getAb7611s()) {
						Ab50 ab50 = rec2.getAb50();
						// usarFCI picks which formula column on the line drives the recursion, and
						// it is passed down so the whole tree uses the same column.
						Integer ab7611formula = usarFCI ? rec2.getAb7611formulafci() : rec2.getAb7611formula();
						// verificar cancelamento
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}
						super.setMensagem("Explosão da Composição - Item " + ab50.getAb50codigo());
						// Explosion needs all three: item ab50mps 1 or 2, a positive line formula,
						// and explodirSubProduto; any other line is treated as a leaf and added to
						// the map.
						if ((ab50.getAb50mps().equals(1) || ab50.getAb50mps().equals(2)) && (ab7611formula > 0) && explodirSubProduto) {
							Ab76 ab76SubProduto = ab76Dao.findByUniqueKey(ab50.getAb50id(), ab7611formula);
							if (ab76SubProduto == null) {
								throw new ValidacaoException("A fórmula " + ab7611formula + " informada para o item " + ab50.getAb50codigo() + " (sub-produto) é inválida.");
							}
							// When ab7611qtfixa is 0 the line quantity is per unit of the parent:
							// parent 5 times qt 0.25 gives 1.25. Otherwise the line's qt is used
							// whatever the parent quantity is. Here the result is rounded to 6
							// places, not to QTDECQTDES.
							Decimal qtdeMultiplicada = rec2.getAb7611qtfixa().equals(0) ? qtde.multiply(rec2.getAb7611qt()).round(6) : rec2.getAb7611qt();

							// Valida estoque de subproduto
							Decimal qtdeNecessaria = this.verificarEstoqueSubProduto(ab50.getAb50id(), qtdeMultiplicada);

							// If stock covers the whole need, none of the subproduct's components
							// are added.
							if (qtdeNecessaria.compareTo(0.0) > 0) {
								this.explodirComposicao(ab76SubProduto, qtdeNecessaria, componentes, composicoesPorItem, itemIntermediario, explodirSubProduto, qtdecqtdes, usarFCI);
							}

							// The intermediate entry records the full multiplied quantity, not the
							// part left after stock.
							if (itemIntermediario) {
								Long idAb50 = ab50.getAb50id();
								Decimal qtdeAnterior = new Decimal(0);
								if (componentes.containsKey(idAb50)) {
									qtdeAnterior = componentes.get(idAb50);
								}
								componentes.put(idAb50, qtdeAnterior.sum(qtdeMultiplicada));
							}
						} else {
							// Componente que não será explodido: acumula a quantidade
							Long idAb50 = ab50.getAb50id();
							Decimal qtdeAnterior = new Decimal(0);
							if (componentes.containsKey(idAb50)) {
								qtdeAnterior = componentes.get(idAb50);
							}
							// The per-line product and the accumulated sum are each rounded to
							// QTDECQTDES places.
							componentes.put(idAb50, qtdeAnterior.sum(rec2.getAb7611qtfixa().equals(0) ? qtde.multiply(rec2.getAb7611qt()).round(qtdecqtdes.intValue()) : rec2.getAb7611qt()).round(
									qtdecqtdes.intValue()));

							// Persiste na lista pai e filho
							if ((composicoesPorItem != null) && (rec2.getAb76111s() != null) && (rec2.getAb76111s().size() > 0)) {
								// Merges the line's related items and factors into those already
								// recorded for this item; a related item seen again gets the newer
								// factor.
								Map<Long, Decimal> composicoesRelacionadas = composicoesPorItem.get(idAb50);
								if (composicoesRelacionadas == null) {
									composicoesRelacionadas = new HashMap<Long, Decimal>();
								}
								for (Ab76111 rec3 : rec2.getAb76111s()) {
									composicoesRelacionadas.put(rec3.getAb50().getAb50id(), rec3.getAb76111fator());
								}
								composicoesPorItem.put(idAb50, composicoesRelacionadas);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Writes one row per component line into model, with subproduct rows followed at once by their
	 * own exploded rows at nivel+1. A first pass stores quantity, unit value and total per line
	 * and adds the quantities into qtdeTotal. A second pass writes the rows, because every
	 * percentage needs the full total first. Only the nivel 0 call fills percentualValor over all
	 * rows it produced.
	 */
	public void explodirComposicaoPorQuantidade(MultiMap model, final Long ab50id, int ab76formula, final Decimal qtde, Integer nivel, boolean percentual, final boolean nomeAbreviado, Long ab76id, String valorColunaM,
			Map<Integer, String> mapTipos, Set<String> processos, MultiKeyMap mapAtividades, MultiKeyMap mapRecursos,
			MultiKeyMap mapProcessos, boolean valorPorItemPadrao,
			Date dmes) throws ThreadCanceladaException, Exception {
		Decimal qtdeTotal = new Decimal(0);
		MultiKeyMap mapValorEstrutura = new MultiKeyMap("qt, unitario, total");
		// The process, activity and resource maps are filled for this formula only when given; the
		// ones returned are passed to the recursive calls.
		MultiKeyMap mapProcess = this.explodirProcessos(mapProcessos, ab50id, ab76formula, ab76id);
		MultiKeyMap mapAtv = this.explodirAtividades(mapAtividades, ab50id, ab76formula, ab76id, qtde);
		MultiKeyMap mapRec = this.explodirRecursos(mapRecursos, ab50id, ab76formula, ab76id, qtde);

		// CUSTOPRODITEMTERC equal to 1 also lets lines with ab50itemterc 1 be valued; QTDECPRECOS
		// sets the decimal places of totals and must exist.
		Decimal spp_custoproditemterc = this.ab01Dao.findOneDecimalByCcp("CUSTOPRODITEMTERC", "SPP");
		Decimal qtdecprecos = this.ab01Dao.findOneDecimalByCcp("QTDECPRECOS", "AB01");
		if (qtdecprecos == null) {
			throw new ValidacaoException("Parâmetro QTDECPRECOS - AB01 não encontrado.");
		}

		// Rows include qtMultiplicada, the line quantity already scaled by qtde in the query.
		ListResultSet rs = this.ab761Dao.findExplosaoNivelComposicaoComponentes(ab50id, ab76formula, qtde);
		if ((rs != null) && (rs.size() > 0)) {

			Decimal unitario = null;
			for (int i = 0; i < rs.size(); i++) {
				// Controla cancelamento da thread
				if (this.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// Same fixed-or-scaled rule as the map explosion; the per-line quantities summed
				// into qtdeTotal are the base for the quantity percentages.
				unitario = rs.getInteger(i, "ab7611qtfixa").equals(0) ? rs.getDecimal(i, "qtMultiplicada").round(6) : rs.getDecimal(i, "ab7611qt");
				qtdeTotal = qtdeTotal.sum(unitario);

				Decimal qtCalc = null;
				Decimal vlrCalc = null;
				Decimal vlrItemTerc = null;
				Decimal vlrComponente = new Decimal(0);
				Decimal totalComponente = new Decimal(0);

				qtCalc = unitario;

				// A row is valued only when a value column is named and the item has ab50itemterc
				// 0, or has 1 with the parameter set to 1; other rows keep zero unit and total.
				if ((valorColunaM != null) && (rs.getInteger(i, "ab50itemterc").equals(0) || ((spp_custoproditemterc != null) && (spp_custoproditemterc.intValue() == 1) && rs.getInteger(i, "ab50itemterc").equals(
						1)))) {
					// With valorPorItemPadrao the value comes from the named column of the row
					// itself; otherwise a bc02 column is looked up as the latest price on or
					// before dmes.
					if (valorPorItemPadrao) {

						vlrComponente = rs.getDecimal(i, valorColunaM);
						totalComponente = unitario.multiply(rs.getDecimal(i, valorColunaM)).round(qtdecprecos.intValue());
					} else {

						if (valorColunaM.startsWith("ab50vlr")) {
						} else {
							// Maps the item column to the price column, for example ab50custo to
							// bc02custounit and ab50pmatu to bc02pm.
							String colunaBc = valorColunaM.replaceFirst("ab50", "bc02");

							if (colunaBc.equals("bc02custo")) {
								colunaBc += "unit";
							} else if (colunaBc.equals("bc02pmatu")) {
								colunaBc = colunaBc.replaceFirst("atu", "");
							}

							vlrCalc = this.bc02Dao.findUltimoPrecoByItemANDDataMenorIgualInformada(rs.getLong(i, "ab50id"), dmes, colunaBc);
							// No price found on or before dmes values the line at zero.
							if (vlrCalc == null) {
								vlrCalc = new Decimal(0);
							}

							vlrItemTerc = vlrCalc;
							vlrComponente = vlrItemTerc;
							totalComponente = qtCalc.multiply(vlrItemTerc).round(qtdecprecos.intValue());
						}
					}
				}

				// Stored under the row position i so the second pass can read it back for the same
				// row.
				mapValorEstrutura.put(i, qtCalc, vlrComponente, totalComponente);
			}

		}

		// Remembers where this call's rows start, so the nivel 0 pass at the end covers only them
		// and their descendants.
		int linhaInicial = model.size();
		if ((rs != null) && (rs.size() > 0)) {
			for (int i = 0; i < rs.size(); i++) {
				// Controla cancelamento da thread
				if (this.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				model.addRow();
				int linha = (model.size() - 1);

				model.setValueAt(ab76id, linha, "ab76id");
				model.setValueAt(rs.getLong(i, "ab7611id"), linha, "ab7611id");
				model.setValueAt(rs.getInteger(i, "ab76formula"), linha, "ab76formula");

				model.setValueAt(rs.getString(i, "ab73codigo") + " " + rs.getString(i, "ab73descr"), linha, "processo");

				// Code 0 shows M, 1 shows P, and any other value shows S.
				model.setValueAt(rs.getInteger(i, "ab50mps").equals(0) ? "M" : rs.getInteger(i, "ab50mps").equals(1) ? "P" : "S", linha, "ab50mps");
				model.setValueAt(rs.getString(i, "ab50codigo"), linha, "ab50codigo");
				model.setValueAt(nomeAbreviado ? rs.getString(i, "aa50na") : rs.getString(i, "aa50descr"), linha, "aa50na");
				model.setValueAt(rs.getString(i, "ab50umu"), linha, "ab50umu");
				model.setValueAt(mapTipos == null ? null : mapTipos.get(rs.getInteger(i, "ab50tipo")), linha, "ab50tipo");
				model.setValueAt(rs.getInteger(i, "ab50leadtime"), linha, "ab50leadtime");
				model.setValueAt(rs.getInteger(i, "ab7611formula"), linha, "ab7611formula");

				model.setValueAt(rs.getDecimal(i, "ab7611perda"), linha, "ab7611perda");

				Decimal qtCalc = mapValorEstrutura.getValorDecimal(i, "qt");
				model.setValueAt(qtCalc, linha, "ab7611qt");

				Decimal vlrCalc = mapValorEstrutura.getValorDecimal(i, "unitario");
				Decimal totalCalc = mapValorEstrutura.getValorDecimal(i, "total");

				model.setValueAt(vlrCalc, linha, "unitario");
				model.setValueAt(totalCalc, linha, "total");

				model.setValueAt(nivel, linha, "nivel");

				// Percentage of this line's quantity over qtdeTotal, for example 2 of 8 gives 25;
				// a zero total gives 0. For a subproduct with a formula in percentual mode, unit
				// and total are zeroed so its value comes only from its exploded rows.
				if ((rs.getInteger(i, "ab7611formula") > 0) && percentual) {
					model.setValueAt(!qtdeTotal.equals(0.0) ? qtCalc.multiply(100.0).divide(qtdeTotal, Scale.ROUND_6) : new Decimal(0), linha, "percentual");
					model.setValueAt(new Decimal(0), linha, "percentualValor");

					model.setValueAt(new Decimal(0), linha, "unitario");
					model.setValueAt(new Decimal(0), linha, "total");
				} else {
					model.setValueAt(!qtdeTotal.equals(0.0) ? qtCalc.multiply(100.0).divide(qtdeTotal, Scale.ROUND_6) : new Decimal(0), linha, "percentual");
					model.setValueAt(new Decimal(0), linha, "percentualValor");
				}

				// Only the first row of each process at a given level shows it; the set is filled
				// below with keys "nivel code".
				model.setValueAt(true, linha, "exibeProcesso");
				if ((processos != null) && processos.contains(nivel + " " + rs.getString(i, "ab73codigo"))) {
					model.setValueAt(false, linha, "exibeProcesso");
				}

				model.setValueAt(rs.getString(i, "ab7611procedim"), linha, "ab7611procedim");

				if (processos != null) {
					processos.add(nivel + " " + rs.getString(i, "ab73codigo"));
				}

				// Recurses into non-M items with a formula, using this row's quantity. nivel is
				// raised for the children and put back afterwards, and each child explosion gets a
				// fresh process set.
				if (!rs.getInteger(i, "ab50mps").equals(0) && (rs.getInteger(i, "ab7611formula") > 0) && percentual) {
					Long ab50id2 = rs.getLong(i, "ab50id");
					int ab76formula2 = rs.getInteger(i, "ab7611formula");

					Set<String> processos2 = new HashSet<String>();
					this.explodirComposicaoPorQuantidade(model, ab50id2, ab76formula2, qtCalc, ++nivel, percentual, nomeAbreviado, ab76id, valorColunaM, mapTipos, processos2, mapAtv, mapRec, mapProcess,
							valorPorItemPadrao, dmes);
					nivel--;
				}
			}
		}

		// Top level only: each row's percentualValor is its total over the sum of totals of all
		// rows from linhaInicial, so totals 30 and 70 give 30 and 70; a zero sum gives 0.
		if (nivel.equals(0)) {
			int linhaFinal = model.size();
			Decimal totalPorcentagem = new Decimal(0);
			if ((model != null) && (model.size() > 0)) {
				for (int i = linhaInicial; i < linhaFinal; i++) {
					totalPorcentagem = totalPorcentagem.sum(model.getValorDecimal(i, "total"));
				}

				for (int i = linhaInicial; i < linhaFinal; i++) {
					Decimal totalPorcentual = model.getValorDecimal(i, "total");
					model.setValueAt(!totalPorcentagem.equals(0.0) ? totalPorcentual.multiply(100.0).divide(totalPorcentagem, Scale.ROUND_6) : new Decimal(0), i, "percentualValor");
				}
			}
		}

	}

	/**
	 * Records each process of the formula under the key "ab76id/process code", so a repeated
	 * process overwrites its entry. A null map is returned as null, so recursive calls skip this
	 * step too.
	 */
	private MultiKeyMap explodirProcessos(MultiKeyMap map, final Long ab50id, int ab76formula, Long ab76id) {
		if (map == null) {
			return null;
		}

		// lista de procs,atv,rec do primeiro nível da
		// formula(ab761,ab731,ab732)
		Ab76 ab76 = this.ab76Dao.findByUniqueKey(ab50id, ab76formula);
		if (ab76 == null) {
			return map;

		}
		if (ab76.getAb761s() != null) {
			for (Ab761 rec : ab76.getAb761s()) {
				super.setMensagem("Adicionando processo: " + rec.getAb73().getAb73codigo());
				String key = ab76id + "/" + rec.getAb73().getAb73codigo();

				map.put(key, "ab76id", ab76id);
				map.put(key, "ab73codigo", rec.getAb73().getAb73codigo());
				map.put(key, "ab73descr", rec.getAb73().getAb73descr());
				map.put(key, "ab20codigo", rec.getAb73().getAb20() == null ? null : rec.getAb73().getAb20().getAb20codigo());
			}
		}
		return map;
	}

	/**
	 * Records each activity of each process under the key item/process/seq/activity code, together
	 * with the quantity being exploded; a null map stays null.
	 */
	private MultiKeyMap explodirAtividades(MultiKeyMap map, final Long ab50id, int ab76formula, Long ab76id, Decimal qtde) {
		if (map == null) {
			return null;
		}

		// lista de procs,atv,rec do primeiro nível da
		// formula(ab761,ab731,ab732)
		Ab76 ab76 = this.ab76Dao.findByUniqueKey(ab50id, ab76formula);
		if (ab76 == null) {
			return map;
		}
		if (ab76.getAb761s() != null) {
			for (Ab761 rec : ab76.getAb761s()) {
				if ((rec.getAb73().getAb731s() != null) && (rec.getAb73().getAb731s().size() > 0)) {
					for (Ab731 rec2 : rec.getAb73().getAb731s()) {
						super.setMensagem("Adicionando atividade: " + rec2.getAb731seq());
						String key = ab50id + "/" + rec2.getAb73().getAb73codigo() + "/" + rec2.getAb731seq() + "/" + rec2.getAb71().getAb71codigo();
						map.put(key, "ab76id", ab76id);
						map.put(key, "ab71codigo", rec2.getAb71().getAb71codigo());
						map.put(key, "ab71descr", rec2.getAb71().getAb71descr());

						map.put(key, "ab731seq", rec2.getAb731seq());
						map.put(key, "ab731tempo", rec2.getAb731tempo());
						map.put(key, "ab731setup", rec2.getAb731setup());
						map.put(key, "ab731func", rec2.getAb731func());
						map.put(key, "ab731seqant", rec2.getAb731seqant());
						map.put(key, "ab731multiplicador", rec2.getAb731multiplicador());
						map.put(key, "ab731incremento", rec2.getAb731incremento());

						map.put(key, "ab73codigo", rec2.getAb73().getAb73codigo());
						map.put(key, "ab73descr", rec2.getAb73().getAb73descr());

						map.put(key, "ab71cpadrao", rec2.getAb71().getAb71cpadrao());
						map.put(key, "ab71coper", rec2.getAb71().getAb71coper());

						map.put(key, "qtde", qtde);
					}
				}
			}
		}
		return map;
	}

	/**
	 * Records each resource of each process under the key item/process/seq/resource ab25 code,
	 * together with the quantity; a null map stays null.
	 */
	private MultiKeyMap explodirRecursos(MultiKeyMap map, final Long ab50id, int ab76formula, Long ab76id, Decimal qtde) {
		if (map == null) {
			return null;
		}

		// lista de procs,atv,rec do primeiro nível da
		// formula(ab761,ab731,ab732)
		Ab76 ab76 = this.ab76Dao.findByUniqueKey(ab50id, ab76formula);
		if (ab76 == null) {
			return map;
		}
		if (ab76.getAb761s() != null) {
			for (Ab761 rec : ab76.getAb761s()) {
				if ((rec.getAb73().getAb732s() != null) && (rec.getAb73().getAb732s().size() > 0)) {
					for (Ab732 rec2 : rec.getAb73().getAb732s()) {
						super.setMensagem("Adicionando recurso: " + rec2.getAb732seq());
						String key = ab50id + "/" + rec2.getAb73().getAb73codigo() + "/" + rec2.getAb732seq() + "/" + rec2.getAb72().getAb25().getAb25codigo();
						map.put(key, "ab76id", ab76id);
						map.put(key, "ab25codigo", rec2.getAb72().getAb25().getAb25codigo());
						map.put(key, "ab25nome", rec2.getAb72().getAb25().getAb25nome());

						map.put(key, "ab732seq", rec2.getAb732seq());
						map.put(key, "ab732tempo", rec2.getAb732tempo());
						map.put(key, "ab732setup", rec2.getAb732setup());
						map.put(key, "ab732seqant", rec2.getAb732seqant());
						map.put(key, "ab732multiplicador", rec2.getAb732multiplicador());
						map.put(key, "ab732incremento", rec2.getAb732incremento());

						map.put(key, "ab73codigo", rec2.getAb73().getAb73codigo());
						map.put(key, "ab73descr", rec2.getAb73().getAb73descr());

						map.put(key, "ab72cpadrao", rec2.getAb72().getAb72cpadrao());
						map.put(key, "ab72coper", rec2.getAb72().getAb72coper());

						map.put(key, "qtde", qtde);
					}
				}
			}
		}
		return map;
	}

	/**
	 * Seconds for one time row. When multiplicador is zero, tempoPadrao is returned. Otherwise the
	 * result is (qtdeProduzir / multiplicador - 1) * incremento + tempoPadrao. Example: time 60,
	 * multiplier 10, quantity 30, increment 5 gives (3-1)*5+60 = 70.
	 */
	public Integer obterSegundosCalculado(Integer tempoPadrao, Decimal multiplicador, Decimal qtdeProduzir, Integer incremento) throws Exception {
		Integer segundos = 0;
		if (multiplicador.compareTo(0.0) == 0) {
			// Se o multiplicador for 0, então o valor será o tempo padrão
			segundos = tempoPadrao;
		} else if (multiplicador.compareTo(0.0) == 0) {
			// Valor padrão para se usar no calculo
			multiplicador = new Decimal(1);
		}
		if (multiplicador.compareTo(0.0) != 0) {
			segundos = (qtdeProduzir.divide(multiplicador, new MathContext(0, RoundingMode.CEILING)).subtract(1.0).intValue() * incremento) + tempoPadrao;
		}
		return segundos;
	}

	/**
	 * Variant that treats a zero multiplier as 1 and subtracts the increment term from the
	 * standard time: 60, 10, 30, 5 gives 60 - 10 = 50.
	 */
	public Integer obterSegundosOriginal(Integer tempoPadrao, Decimal multiplicador, Decimal qtdeProduzir, Integer incremento) throws Exception {
		if (multiplicador.compareTo(0.0) == 0) {
			// Valor padrão para se usar no calculo
			multiplicador = new Decimal(1);
		}
		Integer segundos = (qtdeProduzir.divide(multiplicador, new MathContext(0, RoundingMode.CEILING)).subtract(1.0).intValue() * incremento);
		return tempoPadrao - segundos;
	}

	/**
	 * Calcula e retorna o total de tempo em segundos das atividades e recursos necessários para produzir a quantidade informada de um item em uma respectiva fórmula.<br>
	 * Procedimento é recursivo, para contabilizar o tempo de todos os componentes que possuem fórmula.
	 * 
	 * @param ab50id
	 * @param ab76formula
	 * @param qtdeTotalProduzir
	 * @return
	 * @throws Exception
	 */
	public long obterSegundosTotalFabricacaoItem(Long ab50id, int ab76formula, Decimal qtdeTotalProduzir) throws Exception {
		// Adds the activity and resource seconds of every process in the formula, then recurses
		// into each component line that has a formula. A quantity of zero or less, or a missing
		// formula, gives 0.
		long segundosTotal = 0;
		if (qtdeTotalProduzir.compareTo(0.0) > 0) {
			Long idAb76 = this.ab76Dao.findIdComposicaoByItemAndFormula(ab50id, ab76formula);
			if (idAb76 != null) {
				// Atividade
				List<Long> idsAb761 = this.ab761Dao.findIdsProcessoByIdComposicao(idAb76);
				if ((idsAb761 != null) && (idsAb761.size() > 0)) {
					ListResultSet rsAtv = this.ab731Dao.findTempoMultiplicadorIncrementoByIdProcesso(idsAb761);
					if ((rsAtv != null) && (rsAtv.size() > 0)) {
						for (int i = 0; i < rsAtv.size(); i++) {
							segundosTotal += this.obterSegundosCalculado(rsAtv.getInteger(i, "ab731tempo"), rsAtv.getDecimal(i, "ab731multiplicador"), qtdeTotalProduzir, rsAtv.getInteger(i, "ab731incremento"));
						}
					}

					// Recurso
					ListResultSet rsRec = this.ab732Dao.findTempoMultiplicadorIncrementoByIdProcesso(idsAb761);
					if ((rsRec != null) && (rsRec.size() > 0)) {
						for (int i = 0; i < rsRec.size(); i++) {
							segundosTotal += this.obterSegundosCalculado(rsRec.getInteger(i, "ab732tempo"), rsRec.getDecimal(i, "ab732multiplicador"), qtdeTotalProduzir, rsRec.getInteger(i, "ab732incremento"));
						}
					}
				}

				// Verfica componentes
				ListResultSet rsComp = this.ab7611Dao.findProdutosWithFormulaByComposicao(idAb76);
				if ((rsComp != null) && (rsComp.size() > 0)) {
					for (int i = 0; i < rsComp.size(); i++) {
						// The child quantity is the parent quantity times the line qt, ignoring
						// the fixed flag, for example 10 units times qt 2 gives 20.
						segundosTotal += this.obterSegundosTotalFabricacaoItem(rsComp.getLong(i, "ab7611item"), rsComp.getInteger(i, "ab7611formula"), qtdeTotalProduzir.multiply(rsComp.getDecimal(i,
								"ab7611qt")));
					}
				}
			}
		}
		return segundosTotal;
	}

	/**
	 * Builds a sale price from costs. The production cost (custotalprod plus spp_outrascustoosmp,
	 * only when spp_inctotalcustosprod) is added to custototal. Each enabled percentage then
	 * grosses up the price as price / ((100 - p) / 100). Example: cost 80 with 20% admin gives 100
	 * (admin 20), 20% margin gives 125 (margin 25), and 20% charges gives 156.25 (charges 31.25).
	 */
	public MultiMap calcularCustos(Decimal custototal, Decimal custotalprod, Decimal spp_outrascustoosmp, boolean spp_inctotalcustosprod, Decimal precoSPP_percoutrascustosadm, Decimal precoSPP_percmlucro,
			Decimal precoSPP_percoutrosencargos, boolean spp_calccustosadmtotalprod, boolean spp_calcustosadmfinal, boolean spp_calccsll) throws Exception {

		Decimal custoprod = new Decimal(0);

		Decimal precofinal = new Decimal(0);

		Decimal outrasCustosAdm = new Decimal(0);
		Decimal percCustosAdm = new Decimal(0);

		Decimal outrosEncargos = new Decimal(0);
		Decimal mlucro = new Decimal(0);
		Decimal percMargemLucro = new Decimal(0);

		Decimal custoprodfinal = new Decimal(0);
		Decimal custotalfinal = new Decimal(0);

		MultiMap model = new MultiMap("custoProcesso, custoOperacional, custoIndireto, subCustoTotal, impostos, margemLucro, precoVenda");

		if (spp_inctotalcustosprod) {
			custoprod = custotalprod.sum(spp_outrascustoosmp);
		}
		custoprodfinal = custoprod.round(6);
		custotalfinal = custototal.sum(custoprodfinal).round(6);

		precofinal = custotalfinal;

		// A percentage of 100 or more skips its step, so the divisor never reaches zero or below.
		if (spp_calccustosadmtotalprod && (precoSPP_percoutrascustosadm.compareTo(new Decimal(100)) < 0)) {
			precofinal = precofinal.divide(new Decimal(100).subtract(precoSPP_percoutrascustosadm).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_6);
			outrasCustosAdm = precofinal.subtract(custotalfinal);
		}

		// The subtotal is taken after the admin step and before margin and charges.
		Decimal subCustoTotal = precofinal;

		if (spp_calccsll && (precoSPP_percmlucro.compareTo(new Decimal(100)) < 0)) {
			precofinal = precofinal.divide(new Decimal(100).subtract(precoSPP_percmlucro).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_6);
			mlucro = precofinal.subtract(custotalfinal).subtract(outrasCustosAdm);
		}

		if (spp_calcustosadmfinal && (precoSPP_percoutrosencargos.compareTo(new Decimal(100)) < 0)) {
			precofinal = precofinal.divide(new Decimal(100).subtract(precoSPP_percoutrosencargos).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_6);
			outrosEncargos = precofinal.subtract(custotalfinal).subtract(outrasCustosAdm).subtract(mlucro);
		}

		// Columns in order: custoProcesso gets the production cost, custoOperacional the total
		// cost, custoIndireto the admin amount, impostos the charges, margemLucro the margin and
		// precoVenda the final price.
		model.addRow(custoprodfinal, custotalfinal, outrasCustosAdm, subCustoTotal, outrosEncargos, mlucro, precofinal);

		return model;
	}
}
