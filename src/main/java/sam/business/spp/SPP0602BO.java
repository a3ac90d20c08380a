/*
 * Starts manual production of a sub-document in one transaction. Movement, status and
 * document-type codes are read from SPP parameters and checked first. Then, for each consumed
 * component, one stock-transfer row is built per reservation key, and the rows are posted through
 * Bc02BO. After all components, the processed quantity is set and SPP0601BO updates the
 * sub-document, batch and production plan. Any exception rolls back everything posted so far, and
 * the session is closed on every path.
 */
package sam.business.spp;

import java.sql.Time;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.spp.Ba1112DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc032;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1112;

public class SPP0602BO extends ProcessoMultitec {

	/**
	 * Requires a non-null subDocumento, a non-null and non-zero qtdIniciar, and a non-empty
	 * consumidos. Each consumidos row carries "ba1112id", "mapEstoqueDisp" (keyed saldo snapshot)
	 * and "mapAReservar" (keyed quantities and optional bc03id). local and lote are used only for
	 * reservation rows without a stock record.
	 */
	public void iniciarProducao(int gr01id, Date data, Time hora, Ba111 subDocumento, Decimal qtdIniciar, MultiMap consumidos, Ab19 local, String lote) 
			throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction session = null;

		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
			Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
			Ba1112DAO ba1112DAO = RootDAO.factory.getBa1112DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();

			Ab59BO ab59BO = factory.getAb59BO();
			// Each helper BO receives this process's thread control object before use.
			ab59BO.setControleThread(super.getControleThread());

			Bc02BO bc02BO = factory.getBc02BO();
			bc02BO.setControleThread(super.getControleThread());

			SPP0601BO bo = factory.getSPP0601BO();
			bo.setControleThread(super.getControleThread());

			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			super.setMensagem("Iniciando a produção manual...");
			// The transaction opens before the validations, so a failed check goes through the
			// rollback and close below.
			session = openTransaction();
			session.beginTransaction();

			if (subDocumento == null)
				throw new ValidacaoException("Sub-Documento não encontrado para iniciar a produção manual.");

			// Only null or exactly zero is rejected here.
			if (qtdIniciar == null || qtdIniciar.compareTo(0.0) == 0)
				throw new ValidacaoException("Necessário ter a quantidade do sub-documento.");

			if (consumidos == null || consumidos.size() == 0)
				throw new ValidacaoException("Não foram encontrados os componentes para iniciar a produção manual.");

			String codigoMov = ab01DAO.findOneStringByCcp("INIPRODRESENT", "SPP");

			if (codigoMov == null)
				throw new ValidacaoException("Parâmetro INIPRODRESENT - SPP não cadastrado.");

			// The entry code is validated with 0 and the exit code with 1, in that order, before
			// either is loaded.
			ab59BO.validarCodigoMovimentacao(codigoMov, 0);

			String codigoMovSai = ab01DAO.findOneStringByCcp("INIPRODRESSAI", "SPP");

			if (codigoMovSai == null)
				throw new ValidacaoException("Parâmetro INIPRODRESSAI - SPP não cadastrado.");

			ab59BO.validarCodigoMovimentacao(codigoMovSai, 1);

			// The launch date is confirmed once; element 0 becomes every row's dataLancamento, and
			// the whole array is passed to each posting.
			Date[] aData = bc02BO.confirmarDataLancamento(data);

			Ab59 movimentoSai = ab59DAO.findByUniqueKey(codigoMovSai);
			if (movimentoSai == null)
				throw new ValidacaoException("Código de movimentação " + codigoMovSai + " não encontrado.");

			Ab59 movimentoEnt = ab59DAO.findByUniqueKey(codigoMov);
			if (movimentoEnt == null)
				throw new ValidacaoException("Código de movimentação " + codigoMov + " não encontrado.");

			String codigoSta = ab01DAO.findOneStringByCcp("INIPRODRESSTAT", "SPP");

			if (codigoSta == null)
				throw new ValidacaoException("Parâmetro INIPRODRESSTAT - SPP não encontrado.");

			Ab54 status = ab54DAO.findByUniqueKey(codigoSta);

			if (status == null)
				throw new ValidacaoException("Status " + codigoSta + " Parâmetro INIPRODRESSTAT - SPP não encontrado.");

			String codigoTipoDoc = ab01DAO.findOneStringByCcp("SUBDOCTIPO", "SPP");

			if (codigoTipoDoc == null)
				throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");

			Ab15 tipoDoc = ab15DAO.findByUniqueKey(codigoTipoDoc);

			if (tipoDoc == null)
				throw new ValidacaoException("Tipo de documento " + codigoTipoDoc + " não encontrado.");

			// This same set object is given to both SPP0601BO calls at the end.
			HashSet grIdsRes = new HashSet();

			// The document's opening date serves as the emission date of every row and is also
			// passed to the sub-document update.
			Date dataAberturaDoc = subDocumento.getBa11().getBa11data();
			Integer numeroDoc = subDocumento.getBa111num();

			for (int cont=0; cont < consumidos.size(); cont++) {

				Long idNota = consumidos.getValorLong(cont, "ba1112id");
				MultiKeyMap mapEstoqueAtual = (MultiKeyMap) consumidos.getValueAt(cont, "mapEstoqueDisp");
				MultiKeyMap mapAReservar = (MultiKeyMap) consumidos.getValueAt(cont, "mapAReservar");

				Ba1112 nota = ba1112DAO.get(idNota, false);

				// Sem quantidade reservada: assume o total a reservar ou remove a nota se não houver nada
				if (nota.getBa1112qtr().compareTo(0.0) == 0) {

					// Example: reservation quantities 2.5 and 1.5 make qtr 4. If the sum is 0, the
					// note is deleted and nothing is posted for it.
					Decimal qtdReserva = new Decimal(0);

					for (Object key : mapAReservar.keySet()) {
						qtdReserva = qtdReserva.sum(mapAReservar.getValorDecimal(key, "quantidade"));
					}

					if (qtdReserva.compareTo(0.0) == 0) {
						ba1112DAO.delete(idNota);
						continue;
					} else {
						nota.setBa1112qtr(qtdReserva);
						ba1112DAO.saveOrUpdate(nota);
					}
				}

				Ab50 item = nota.getAb50();

				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Efetuando reserva do item " + item.getAb50codigo());

				// The column names in this comma-separated list must match the keys used in
				// setValueAt below.
				MultiMap itensReserva = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, " +
						"bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, " +
						"bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");

				int linha = 0;
				// Copying the keys into a TreeSet creates rows in the keys' natural order, so the
				// keys must be mutually comparable.
				TreeSet keysReserva = new TreeSet();
				keysReserva.addAll(mapAReservar.keySet());

				for (Object key : keysReserva) {

					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// A null bc03id means no existing stock record. In that case the exit location
					// and lot fall back to local and lote (lote "0" if null), and the other stock
					// fields become null or 0.
					Long idEstoqueAdj = mapAReservar.getValorLong(key, "bc03id");
					Decimal qtd = mapAReservar.getValorDecimal(key, "quantidade");

					Bc03 estoqueAdj = null;

					if (idEstoqueAdj != null) {

						estoqueAdj = bc03DAO.get(idEstoqueAdj, false);

						// Guards against concurrent change: the saldo captured when the
						// reservation was prepared must equal the current bc03qtdatu. Example: a
						// captured 10 against a current 8 aborts the whole process, which also
						// undoes earlier components' postings.
						Decimal qtdEstoqueAtual = mapEstoqueAtual.getValorDecimal(key, "saldoOriginal");
						if (qtdEstoqueAtual.compareTo(estoqueAdj.getBc03qtdatu()) != 0)
							throw new ValidacaoException("Processo interrompido. O saldo em estoque do item " + item.getAb50codigo() + " foi alterado.\nNecessário efetuar o processo novamente.");
					}

					// linha equals the new row's index, because the MultiMap is created empty for
					// each component and rows are only appended.
					itensReserva.addRow();

					itensReserva.setValueAt(aData[0], linha, "dataLancamento");
					itensReserva.setValueAt(item, linha, "bc02Item");
					itensReserva.setValueAt(dataAberturaDoc, linha, "dataEmissao");
					itensReserva.setValueAt(tipoDoc.getAb15id(), linha, "bc02tipoDoc");
					itensReserva.setValueAt(numeroDoc, linha, "bc02numDoc");
					itensReserva.setValueAt(null, linha, "bc02ent");
					itensReserva.setValueAt("0", linha, "bc02ecfserie");
					itensReserva.setValueAt(null, linha, "bc02cc");
					itensReserva.setValueAt(null, linha, "bc02un");
					itensReserva.setValueAt(null, linha, "bc02tipoped");
					itensReserva.setValueAt(new Integer(0), linha, "bc02numped");
					itensReserva.setValueAt(movimentoSai.getAb59id(), linha, "bc02CodMovSaida");
					// The exit side keeps the stock record's own status. The entry side uses the
					// INIPRODRESSTAT status with the same location, lot and series, so the row
					// moves quantity between statuses.
					itensReserva.setValueAt((estoqueAdj != null ? estoqueAdj.getAb54().getAb54id() : null), linha, "bc02statSaida");
					itensReserva.setValueAt((estoqueAdj != null ? estoqueAdj.getAb19().getAb19id() : local != null ? local.getAb19id() : null), linha, "bc02LocalSaida");
					itensReserva.setValueAt((estoqueAdj != null ? estoqueAdj.getBc03lote() : lote != null ? lote : "0"), linha, "bc02loteSaida");
					itensReserva.setValueAt((estoqueAdj != null ? estoqueAdj.getBc03serie() : null), linha, "bc02serieSaida");

					Long tipodoc1 = null;
					Long ent1 = null;
					// Only the first element returned by the iterator is read, and its document
					// type and entity fill both the exit and entry third-document fields.
					if (estoqueAdj != null && estoqueAdj.getBc032s() != null && estoqueAdj.getBc032s().size() > 0) {
						Iterator it = estoqueAdj.getBc032s().iterator();
						if (it.hasNext()) {
							Bc032 saida = (Bc032) it.next();
							tipodoc1 = saida.getAb15().getAb15id();
							ent1 = saida.getAb80().getAb80id();
						}
					}

					itensReserva.setValueAt(tipodoc1, linha, "bc02tipoDoc3Saida");
					itensReserva.setValueAt((estoqueAdj != null ? estoqueAdj.getBc03num().intValue() : 0), linha, "bc02numDoc3Saida");
					itensReserva.setValueAt(ent1, linha, "bc02ent3Saida");
					itensReserva.setValueAt(movimentoEnt.getAb59id(), linha, "bc02CodMovEntrada");
					itensReserva.setValueAt((status.getAb54id()), linha, "bc02statEntrada");
					itensReserva.setValueAt((estoqueAdj != null ? estoqueAdj.getAb19().getAb19id() : null), linha, "bc02LocalEntrada");
					itensReserva.setValueAt((estoqueAdj != null ? estoqueAdj.getBc03lote() : null), linha, "bc02loteEntrada");
					itensReserva.setValueAt((estoqueAdj != null ? estoqueAdj.getBc03serie() : null), linha, "bc02serieEntrada");
					itensReserva.setValueAt(tipodoc1, linha, "bc02tipoDoc3Entrada");
					itensReserva.setValueAt((estoqueAdj != null ? estoqueAdj.getBc03num().intValue() : 0), linha, "bc02numDoc3Entrada");
					itensReserva.setValueAt(ent1, linha, "bc02ent3Entrada");
					itensReserva.setValueAt(qtd, linha, "quantidade");

					linha++;
				}

				// Posts one batch per component; the third flag is true only when the exit
				// movement's ab59prereserva equals 1.
				bc02BO.geraLctoTransfEstoque(itensReserva, aData, (movimentoSai.getAb59prereserva().equals(1) ? true : false), false, false);
			}

			// Set before the SPP0601BO call so that the update sees the started quantity.
			subDocumento.setBa111qtproc(qtdIniciar);

			bo.atualizaSubDocumentoAndBatchAposIniciarProducao(subDocumento, dataAberturaDoc, hora, gr01id, grIdsRes, true);
			bo.atualizaPlanoProducaoAposIniciarProducao(grIdsRes);

			// The commit happens only after every component is posted and both updates succeed.
			RootDAO.commit(session);
		} catch (ValidacaoException e) {
			RootDAO.rollback(session);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
