/*
 * Adjusts a sub-document by adding a quantity to its processed total and applying per-line
 * quantity differences to its line records. When the sub-document's sce flag is 1, it first loads
 * and validates movement codes, statuses, a document type and launch dates from parameters. Each
 * adjustment then becomes rows of one stock-transfer map: a positive difference moves stock from
 * current balances into the base status, and a negative one releases reservations booked earlier
 * under this sub-document's number. After the loop, all rows are posted in a single call, and the
 * sub-document is saved and committed in the same transaction. Any exception rolls back, and the
 * session is always closed.
 */
package sam.business.spp;

import java.util.Date;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.business.scq.SCQBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.spp.Ba1112DAO;
import sam.dao.spp.Ba111DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1112;

/**
 * Relies on the inherited ProcessoMultitec services: factory for business objects,
 * openTransaction, isCancelado for cooperative cancellation, and setMensagem for progress text.
 */
public class SPP0709BO extends ProcessoMultitec {

	/**
	 * Faz o ajuste do sub-documento, dando entrada ou reservando o material
	 * correspondente
	 * 
	 * @param cdSubDocumento
	 *            id do sub-documento
	 * @param cdUsuario
	 *            quantidade a ser somada à quantidade processada do sub-documento
	 * @param ajustes
	 *            mapeamento de ajustes - id, indicando a linha do sub-documento
	 *            a que o ajuste se refere; diferenca, indicando a quantidade a
	 *            ser adicionada ou subtraída; mapEstoqueItem, com os
	 *            lançamentos de estoque a utilizar
	 * @param dataBase
	 *            data de base para o ajuste
	 * @throws ThreadCanceladaException
	 * @throws ValidacaoException
	 * @throws Exception
	 */
	public void ajustarSubDocumento(Long cdSubDocumento, Decimal cdUsuario, MultiMap ajustes, Date dataBase)
		throws ThreadCanceladaException, ValidacaoException, Exception {
		// Declared outside the try so the catch and finally blocks can reach it; it stays null if
		// the method exits or fails before the transaction is opened.
		Transaction trn = null;
		try {
			Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();
			Ba1112DAO ba1112DAO = RootDAO.factory.getBa1112DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
			Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			SCQBO scqBO = ProcessoMultitec.factory.getSCQBO();

			// A missing sub-document ends the method quietly with nothing changed; the finally
			// block still runs with trn null.
			Ba111 baixaSD = ba111DAO.get(cdSubDocumento, false);
			if (baixaSD == null)
				return;

			// These stay null unless sce is 1, and they are read only inside branches guarded by
			// that same test.
			Ab59 movimentoEntrada = null;
			Ab59 movimentoSaida = null;
			Date[] datasLancamento = null;
			Ab15 tipoDocumento = null;

			Ab54 statusInicial = null;
			Ab54 statusBase = null;

			// All parameter lookups run before the transaction opens, so a missing or invalid
			// parameter throws before any record is changed.
			if (baixaSD.getBa111sce().equals(new Integer(1))) {
				//Validando as constantes de parâmetros
				String movimentoEntradaCTE = ab01DAO.findOneStringByCcp("INIPRODRESENT", "SPP");
				// The entry code is validated with 0 and the exit code with 1; swapping the two
				// parameters would fail these checks.
				if (movimentoEntradaCTE == null)
					throw new ValidacaoException("Parâmetro INIPRODRESENT - SPP não cadastrado.");
				else
					ab59BO.validarCodigoMovimentacao(movimentoEntradaCTE, new Integer(0));

				String movimentoSaidaCTE = ab01DAO.findOneStringByCcp("INIPRODRESSAI", "SPP");
				if (movimentoSaidaCTE == null)
					throw new ValidacaoException("Parâmetro INIPRODRESSAI - SPP não cadastrado.");
				else
					ab59BO.validarCodigoMovimentacao(movimentoSaidaCTE, new Integer(1));

				//Validando a data de base
				datasLancamento = bc02BO.confirmarDataLancamento(dataBase);
				// Each configured code must also resolve to a stored record, because its id is
				// written into every transfer row.
				movimentoSaida = ab59DAO.findByUniqueKey(movimentoSaidaCTE);
				if (movimentoSaida == null)
					throw new ValidacaoException("Código de movimentação " + movimentoSaidaCTE
						+ " não encontrado.");

				movimentoEntrada = ab59DAO.findByUniqueKey(movimentoEntradaCTE);
				if (movimentoEntrada == null)
					throw new ValidacaoException("Código de movimentação " + movimentoEntradaCTE
						+ " não encontrado.");

				// statusBase is the entry status for positive differences, and it is also the
				// filter used to find those entries again when a later negative difference
				// releases them.
				String statusBaseCTE = ab01DAO.findOneStringByCcp("INIPRODRESSTAT", "SPP");
				if (statusBaseCTE == null)
					throw new ValidacaoException("Parâmetro INIPRODRESSTAT - SPP não encontrado.");

				statusBase = ab54DAO.findByUniqueKey(statusBaseCTE);
				if (statusBase == null)
					throw new ValidacaoException("Status " + statusBaseCTE
						+ " Parâmetro INIPRODRESSTAT - SPP não encontrado.");

				String statusFinalCTE = ab01DAO.findOneStringByCcp("SUBDOCESTSTAT", "SPP");
				if (statusFinalCTE == null)
					throw new ValidacaoException("Parâmetro SUBDOCESTSTAT - SPP não encontrado.");

				// The SUBDOCESTSTAT status is held in statusInicial and becomes the entry status
				// when reserved quantity is released.
				statusInicial = ab54DAO.findByUniqueKey(statusFinalCTE);
				if (statusInicial == null)
					throw new ValidacaoException("Status " + statusFinalCTE
						+ " Parâmetro SUBDOCESTSTAT - SPP não encontrado.");

				String tipoDocCTE = ab01DAO.findOneStringByCcp("SUBDOCTIPO", "SPP");
				if (tipoDocCTE == null)
					throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");

				// The document type id goes on every row and is part of the reservation lookup, so
				// both directions must use the same value.
				tipoDocumento = ab15DAO.findByUniqueKey(tipoDocCTE);
				if (tipoDocumento == null)
					throw new ValidacaoException("Tipo de documento " + tipoDocCTE + " não encontrado.");
			}

			// The transaction opens only here, so line updates, reservation updates, stock posting
			// and the sub-document save commit or roll back together.
			trn = super.openTransaction();
			trn.beginTransaction();

			// The processed quantity grows by cdUsuario, for example 10 + 2.5 = 12.5; the change
			// is persisted only at the final saveOrUpdate.
			baixaSD.setBa111qtproc(baixaSD.getBa111qtproc().sum(cdUsuario));

			// Column names for the transfer rows; each addRow appends an empty row, which is then
			// filled column by column at index k.
			MultiMap mmMovimentacaoEstoque =
				new MultiMap(
					"dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");

			// k is the row index shared by every adjustment and branch; it must rise by exactly
			// one per addRow, or setValueAt would write to the wrong row.
			int k = 0;
			// With null or empty adjustments, only the processed quantity changes.
			if (ajustes != null && ajustes.size() > 0) {
				for (int i = 0; i < ajustes.size(); i++) {
					// Cancellation is checked once per adjustment, and the thrown exception rolls
					// back everything done so far.
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					super.setMensagem("Ajustando item " + (i + 1));
					Long id = ajustes.getValorLong(i, "id");
					Decimal diferenca = ajustes.getValorDecimal(i, "diferenca");
					MultiMap mapBc02info = (MultiMap) ajustes.getValueAt(i, "mapEstoqueItem");
					// An adjustment whose line id is not found is skipped without error.
					Ba1112 loteSD = ba1112DAO.get(id, false);
					if (loteSD != null) {
						// The line quantity changes by the signed difference even when sce is not
						// 1, for example 8 + (-3) = 5.
						loteSD.setBa1112qtr(loteSD.getBa1112qtr().sum(diferenca));
						ba1112DAO.saveOrUpdate(loteSD);

						// If the item points to another stock item, that one is used for balance
						// lookups and transfer rows.
						Ab50 item = loteSD.getAb50();
						if (item.getAb50ByAb50itemest() != null)
							item = item.getAb50ByAb50itemest();

						// Stock rows are built only when sce is 1; a zero difference produces no
						// rows.
						if (baixaSD.getBa111sce().equals(new Integer(1))) {
							if (diferenca.compareTo(0d) > 0) {
								// Without caller-supplied entries, the quantity is taken from the
								// item's current balances in the order the query returns them.
								if (mapBc02info == null || mapBc02info.size() == 0) {
									ListResultSet comp = bc03DAO.findSaldoAtualByItem(item.getAb50id(), null, false, true);
									if (comp != null && comp.size() > 0) {
										for (int c = 0; c < comp.size(); c++) {
											if (super.isCancelado()) {
												throw new ThreadCanceladaException();
											}
											Decimal saldoAtual = comp.getDecimal(c, "bc03qtdatu");
											// Balances of zero are skipped, so they add no empty
											// rows.
											if (saldoAtual.compareTo(0d) == 0)
												continue;
											Decimal qtBaixa = new Decimal(0);
											// Greedy allocation: with a difference of 10 and
											// balances 4 then 8, the first row takes 4 (leaving
											// 6), the second takes 6, and the loop stops at zero.
											if (saldoAtual.compareTo(diferenca) >= 0) {
												qtBaixa = diferenca;
												diferenca = new Decimal(0);
											} else {
												qtBaixa = saldoAtual;
												diferenca = diferenca.subtract(saldoAtual);
											}
											Long stat = comp.getLong(c, "bc03stat");
											Long ctrl = comp.getLong(c, "bc03local");
											String lote = comp.getString(c, "bc03lote");
											String serie = comp.getString(c, "bc03serie");
											Integer doc3 = comp.getInteger(c, "bc03num");
											mmMovimentacaoEstoque.addRow();
											// The launch date depends on the item's ab50mps: 0
											// selects datasLancamento[0], and any other value
											// selects datasLancamento[1].
											mmMovimentacaoEstoque.setValueAt((item
												.getAb50mps()
												.equals(new Integer(0)) ? datasLancamento[0] : datasLancamento[1]), k, "dataLancamento");
											mmMovimentacaoEstoque.setValueAt(item, k, "bc02Item");
											mmMovimentacaoEstoque.setValueAt(dataBase, k, "dataEmissao");
											mmMovimentacaoEstoque.setValueAt(tipoDocumento.getAb15id(), k, "bc02tipoDoc");
											mmMovimentacaoEstoque.setValueAt(baixaSD.getBa111num(), k, "bc02numDoc");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02ent");
											mmMovimentacaoEstoque.setValueAt("0", k, "bc02ecfserie");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02cc");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02un");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02tipoped");
											mmMovimentacaoEstoque.setValueAt(new Integer(0), k, "bc02numped");
											// The exit side keeps the balance's own status,
											// location, lot, serial and bc03num, so the quantity
											// leaves exactly the slot it was found in.
											mmMovimentacaoEstoque.setValueAt(movimentoSaida.getAb59id(), k, "bc02CodMovSaida");
											mmMovimentacaoEstoque.setValueAt(stat, k, "bc02statSaida");
											mmMovimentacaoEstoque.setValueAt(ctrl, k, "bc02LocalSaida");
											mmMovimentacaoEstoque.setValueAt(lote, k, "bc02loteSaida");
											mmMovimentacaoEstoque.setValueAt(serie, k, "bc02serieSaida");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02tipoDoc3Saida");
											mmMovimentacaoEstoque.setValueAt(doc3, k, "bc02numDoc3Saida");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02ent3Saida");

											// The entry side reuses the same location, lot and
											// serial but statusBase, so the row changes only the
											// status; the negative branch later searches by these
											// values.
											mmMovimentacaoEstoque.setValueAt(movimentoEntrada.getAb59id(), k, "bc02CodMovEntrada");
											mmMovimentacaoEstoque.setValueAt(statusBase.getAb54id(), k, "bc02statEntrada");
											mmMovimentacaoEstoque.setValueAt(ctrl, k, "bc02LocalEntrada");
											mmMovimentacaoEstoque.setValueAt(lote, k, "bc02loteEntrada");
											mmMovimentacaoEstoque.setValueAt(serie, k, "bc02serieEntrada");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02tipoDoc3Entrada");
											mmMovimentacaoEstoque.setValueAt(doc3, k, "bc02numDoc3Entrada");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02ent3Entrada");
											mmMovimentacaoEstoque.setValueAt(qtBaixa, k, "quantidade");
											k++;
											if (diferenca.compareTo(0d) == 0)
												break;
										}
									}
									// If the balances run out before the difference reaches zero,
									// the whole adjustment fails and the transaction is rolled
									// back.
									if (diferenca.compareTo(0d) > 0)
										throw new ValidacaoException(
											"Não há estoque suficiente do item "
												+ item.getAb50codigo()
												+ " para efetuar a operação.");
								} else {
									// Caller-supplied entries are used as given: each one's qtde
									// becomes the row quantity, diferenca is not consumed, and
									// document number 3 is written as 0 on both sides.
									for (int c = 0; c < mapBc02info.size(); c++) {
										Long stat = mapBc02info.getValorLong(c, "bc03stat");
										Long ctrl = mapBc02info.getValorLong(c, "bc03local");
										String lote = mapBc02info.getValorString(c, "bc03lote");
										String serie = mapBc02info.getValorString(c, "bc03serie");
										Decimal qtd = mapBc02info.getValorDecimal(c, "qtde");

										mmMovimentacaoEstoque.addRow();
										mmMovimentacaoEstoque.setValueAt((item
											.getAb50mps()
											.equals(new Integer(0)) ? datasLancamento[0] : datasLancamento[1]), k, "dataLancamento");
										mmMovimentacaoEstoque.setValueAt(item, k, "bc02Item");
										mmMovimentacaoEstoque.setValueAt(dataBase, k, "dataEmissao");
										mmMovimentacaoEstoque.setValueAt(tipoDocumento.getAb15id(), k, "bc02tipoDoc");
										mmMovimentacaoEstoque.setValueAt(baixaSD.getBa111num(), k, "bc02numDoc");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02ent");
										mmMovimentacaoEstoque.setValueAt("0", k, "bc02ecfserie");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02cc");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02un");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02tipoped");
										mmMovimentacaoEstoque.setValueAt(new Integer(0), k, "bc02numped");
										mmMovimentacaoEstoque.setValueAt(movimentoSaida.getAb59id(), k, "bc02CodMovSaida");
										mmMovimentacaoEstoque.setValueAt(stat, k, "bc02statSaida");
										mmMovimentacaoEstoque.setValueAt(ctrl, k, "bc02LocalSaida");
										mmMovimentacaoEstoque.setValueAt(lote, k, "bc02loteSaida");
										mmMovimentacaoEstoque.setValueAt(serie, k, "bc02serieSaida");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02tipoDoc3Saida");
										mmMovimentacaoEstoque.setValueAt(new Integer(0), k, "bc02numDoc3Saida");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02ent3Saida");

										mmMovimentacaoEstoque.setValueAt(movimentoEntrada.getAb59id(), k, "bc02CodMovEntrada");
										mmMovimentacaoEstoque.setValueAt(statusBase.getAb54id(), k, "bc02statEntrada");
										mmMovimentacaoEstoque.setValueAt(ctrl, k, "bc02LocalEntrada");
										mmMovimentacaoEstoque.setValueAt(lote, k, "bc02loteEntrada");
										mmMovimentacaoEstoque.setValueAt(serie, k, "bc02serieEntrada");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02tipoDoc3Entrada");
										mmMovimentacaoEstoque.setValueAt(new Integer(0), k, "bc02numDoc3Entrada");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02ent3Entrada");
										mmMovimentacaoEstoque.setValueAt(qtd, k, "quantidade");
										k++;
									}
								}
							} else if (diferenca.compareTo(0d) < 0) {
								// The release works on the absolute value, so -6 becomes 6 to be
								// taken from reservations.
								Decimal diferencaBaixa = diferenca.absolute();
								if (mapBc02info == null || mapBc02info.size() == 0) {
									// These filters match the values written by the positive
									// branch (entry code, statusBase, document type, this
									// sub-document's number, null entity, serie "0"), so only
									// reservations booked for this sub-document are found.
									ListResultSet comp = bc02DAO.findLancamentosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(item.getAb50id(), movimentoEntrada.getAb59id(), statusBase.getAb54id(), tipoDocumento.getAb15id(), baixaSD.getBa111num(), null, "0");
									if (comp != null && comp.size() > 0) {
										for (int c = 0; c < comp.size(); c++) {
											if (super.isCancelado()) {
												throw new ThreadCanceladaException();
											}
											// The free reserve is the entry's quantity minus what
											// is already released, for example 10 - 3 = 7.
											Decimal saldoAtual = comp.getDecimal(c, "bc02qt").subtract(comp.getDecimal(c, "bc02resBx"));
											if (saldoAtual.compareTo(0d) == 0)
												continue;
											Decimal qtBaixa = new Decimal(0);
											// Same greedy split as for positive differences: with
											// 6 to release and free reserves of 7, one row of 6 is
											// made and the loop stops.
											if (saldoAtual.compareTo(diferencaBaixa) >= 0) {
												qtBaixa = diferencaBaixa;
												diferencaBaixa = new Decimal(0);
											} else {
												qtBaixa = saldoAtual;
												diferencaBaixa = diferencaBaixa.subtract(saldoAtual);
											}
											Long stat = comp.getLong(c, "bc02stat");
											Long ctrl = comp.getLong(c, "bc02local");
											String lote = comp.getString(c, "bc02lote");
											String serie = comp.getString(c, "bc02serie");
											Integer doc3 = comp.getInteger(c, "bc02num3");
											Long tipo3 = comp.getLong(c, "bc02tipo3");
											Long ent3 = comp.getLong(c, "bc02ent3");

											mmMovimentacaoEstoque.addRow();
											mmMovimentacaoEstoque.setValueAt((item
												.getAb50mps()
												.equals(new Integer(0)) ? datasLancamento[0] : datasLancamento[1]), k, "dataLancamento");
											mmMovimentacaoEstoque.setValueAt(item, k, "bc02Item");
											mmMovimentacaoEstoque.setValueAt(dataBase, k, "dataEmissao");
											mmMovimentacaoEstoque.setValueAt(tipoDocumento.getAb15id(), k, "bc02tipoDoc");
											mmMovimentacaoEstoque.setValueAt(baixaSD.getBa111num(), k, "bc02numDoc");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02ent");
											mmMovimentacaoEstoque.setValueAt("0", k, "bc02ecfserie");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02cc");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02un");
											mmMovimentacaoEstoque.setValueAt(null, k, "bc02tipoped");
											mmMovimentacaoEstoque.setValueAt(new Integer(0), k, "bc02numped");
											mmMovimentacaoEstoque.setValueAt(movimentoSaida.getAb59id(), k, "bc02CodMovSaida");
											mmMovimentacaoEstoque.setValueAt(stat, k, "bc02statSaida");
											mmMovimentacaoEstoque.setValueAt(ctrl, k, "bc02LocalSaida");
											mmMovimentacaoEstoque.setValueAt(lote, k, "bc02loteSaida");
											mmMovimentacaoEstoque.setValueAt(serie, k, "bc02serieSaida");
											// Third-party document type, number and entity are
											// copied from the reservation entry to both sides of
											// the row.
											mmMovimentacaoEstoque.setValueAt(tipo3, k, "bc02tipoDoc3Saida");
											mmMovimentacaoEstoque.setValueAt(doc3, k, "bc02numDoc3Saida");
											mmMovimentacaoEstoque.setValueAt(ent3, k, "bc02ent3Saida");

											mmMovimentacaoEstoque.setValueAt(movimentoEntrada.getAb59id(), k, "bc02CodMovEntrada");
											// Released quantity moves from the reservation's
											// status into statusInicial, not statusBase.
											mmMovimentacaoEstoque.setValueAt(statusInicial.getAb54id(), k, "bc02statEntrada");
											mmMovimentacaoEstoque.setValueAt(ctrl, k, "bc02LocalEntrada");
											mmMovimentacaoEstoque.setValueAt(lote, k, "bc02loteEntrada");
											mmMovimentacaoEstoque.setValueAt(serie, k, "bc02serieEntrada");
											mmMovimentacaoEstoque.setValueAt(tipo3, k, "bc02tipoDoc3Entrada");
											mmMovimentacaoEstoque.setValueAt(doc3, k, "bc02numDoc3Entrada");
											mmMovimentacaoEstoque.setValueAt(ent3, k, "bc02ent3Entrada");
											mmMovimentacaoEstoque.setValueAt(qtBaixa, k, "quantidade");

											Long idBc02 = comp.getLong(c, "bc02id");
											// The released amount is added to the entry's resBx
											// right away, inside the transaction; when nothing
											// free remains (for example 7 - 7 = 0), the
											// reservation is annulled and its inspection sheets
											// are deleted.
											bc02DAO.updateAcumulaValorInBc02resbx(idBc02, qtBaixa);
											if (saldoAtual.subtract(qtBaixa).compareTo(0d) == 0) {
												bc02DAO.updateAnulaReserva(idBc02);
												scqBO.excluirFichasInspecaoByLctoSCE(idBc02);
											}
											k++;
											if (diferencaBaixa.compareTo(0d) == 0)
												break;
										}
									}
									// If the matching reservations cannot cover the whole
									// quantity, the operation fails and everything, including the
									// resBx updates, is rolled back.
									if (diferencaBaixa.compareTo(0d) > 0)
										throw new ValidacaoException(
											"Não foi encontrada reserva suficiente do item "
												+ item.getAb50codigo()
												+ " para efetuar a operação.");

								} else {
									// Each caller entry must provide bc02id, its free quantity
									// qtdeLcto and the quantity to release qtde; the reservation
									// is annulled when these are equal, for example 5 - 5 = 0.
									for (int c = 0; c < mapBc02info.size(); c++) {
										Long idBc02 = mapBc02info.getValorLong(c, "bc02id");
										Long stat = mapBc02info.getValorLong(c, "bc02stat");
										Long ctrl = mapBc02info.getValorLong(c, "bc02local");
										String lote = mapBc02info.getValorString(c, "bc02lote");
										String serie = mapBc02info.getValorString(c, "bc02serie");
										Integer doc3 = mapBc02info.getValorInteger(c, "bc02num3");
										Long tipo3 = mapBc02info.getValorLong(c, "bc02tipo3");
										Long ent3 = mapBc02info.getValorLong(c, "bc02ent3");
										Decimal UqtBaixa = mapBc02info.getValorDecimal(c, "qtdeLcto");
										Decimal qtdeBaixa = mapBc02info.getValorDecimal(c, "qtde");

										mmMovimentacaoEstoque.addRow();
										mmMovimentacaoEstoque.setValueAt((item
											.getAb50mps()
											.equals(new Integer(0)) ? datasLancamento[0] : datasLancamento[1]), k, "dataLancamento");
										mmMovimentacaoEstoque.setValueAt(item, k, "bc02Item");
										mmMovimentacaoEstoque.setValueAt(dataBase, k, "dataEmissao");
										mmMovimentacaoEstoque.setValueAt(tipoDocumento.getAb15id(), k, "bc02tipoDoc");
										mmMovimentacaoEstoque.setValueAt(baixaSD.getBa111num(), k, "bc02numDoc");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02ent");
										mmMovimentacaoEstoque.setValueAt("0", k, "bc02ecfserie");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02cc");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02un");
										mmMovimentacaoEstoque.setValueAt(null, k, "bc02tipoped");
										mmMovimentacaoEstoque.setValueAt(new Integer(0), k, "bc02numped");
										mmMovimentacaoEstoque.setValueAt(movimentoSaida.getAb59id(), k, "bc02CodMovSaida");
										mmMovimentacaoEstoque.setValueAt(stat, k, "bc02statSaida");
										mmMovimentacaoEstoque.setValueAt(ctrl, k, "bc02LocalSaida");
										mmMovimentacaoEstoque.setValueAt(lote, k, "bc02loteSaida");
										mmMovimentacaoEstoque.setValueAt(serie, k, "bc02serieSaida");
										mmMovimentacaoEstoque.setValueAt(tipo3, k, "bc02tipoDoc3Saida");
										mmMovimentacaoEstoque.setValueAt(doc3, k, "bc02numDoc3Saida");
										mmMovimentacaoEstoque.setValueAt(ent3, k, "bc02ent3Saida");

										mmMovimentacaoEstoque.setValueAt(movimentoEntrada.getAb59id(), k, "bc02CodMovEntrada");
										mmMovimentacaoEstoque.setValueAt(statusInicial.getAb54id(), k, "bc02statEntrada");
										mmMovimentacaoEstoque.setValueAt(ctrl, k, "bc02LocalEntrada");
										mmMovimentacaoEstoque.setValueAt(lote, k, "bc02loteEntrada");
										mmMovimentacaoEstoque.setValueAt(serie, k, "bc02serieEntrada");
										mmMovimentacaoEstoque.setValueAt(tipo3, k, "bc02tipoDoc3Entrada");
										mmMovimentacaoEstoque.setValueAt(doc3, k, "bc02numDoc3Entrada");
										mmMovimentacaoEstoque.setValueAt(ent3, k, "bc02ent3Entrada");
										mmMovimentacaoEstoque.setValueAt(qtdeBaixa, k, "quantidade");

										bc02DAO.updateAcumulaValorInBc02resbx(idBc02, qtdeBaixa);
										if (UqtBaixa.subtract(qtdeBaixa).compareTo(0d) == 0) {
											bc02DAO.updateAnulaReserva(idBc02);
											scqBO.excluirFichasInspecaoByLctoSCE(idBc02);
										}
										k++;
									}
								}
							}
						}
					}
				}
			}

			// The rows for all lines are posted together in one call, with the same launch dates
			// that chose each row's date; nothing is posted when no row was built.
			if (baixaSD.getBa111sce().equals(new Integer(1))
				&& mmMovimentacaoEstoque != null
				&& mmMovimentacaoEstoque.size() > 0) {
				bc02BO.geraLctoTransfEstoque(
					mmMovimentacaoEstoque,
					datasLancamento,
					false,
					true,
				false);
			}
			// The sub-document with its new processed quantity is saved after stock posting, so a
			// posting failure leaves it unchanged.
			ba111DAO.saveOrUpdate(baixaSD);
			RootDAO.commit(trn);
		} catch (ValidacaoException e) {
			// Both handlers roll back and rethrow the same exception, so callers see the original
			// failure type.
			RootDAO.rollback(trn);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(trn);
			throw e;
		} finally {
			// Runs on every path, including the early return when the sub-document is missing.
			RootDAO.closeSession(trn);
		}
	}
}
