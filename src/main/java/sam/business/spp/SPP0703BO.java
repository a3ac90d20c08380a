/*
 * Replaces an old stock reservation with new ones inside one transaction. gravarNovasReservas
 * reads movement codes, statuses and a document type from "SPP" parameters and rejects missing
 * values with ValidacaoException. It marks the old Bc02 record, deletes its inspection records and
 * saves it. It then fills two MultiMap tables and passes each to Bc02BO.geraLctoTransfEstoque. The
 * first moves the old record's quantity to the SUBDOCESTSTAT status. The second has one row per
 * Bc03 key, moving the mapped quantity to the INIPRODRESSTAT status. Everything commits together
 * at the end, and any exception rolls all of it back.
 */
package sam.business.spp;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.business.scq.SCQBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc032;
import sam.vo.batch.Ba111;

public class SPP0703BO extends ProcessoMultitec {

	/**
	 * Cria as novas reservas no estoque
	 * @param ba111idSubDocumentoBatch
	 * @param dataReferencia
	 * @param bc02idReservaAntiga
	 * @param bc03idAjustesNovaReserva
	 * @throws ThreadCanceladaException 
	 * @throws Exception 
	 * @throws ValidacaoException 
	 */
	public void gravarNovasReservas(Ba111 ba111idSubDocumentoBatch, Date dataReferencia, Long bc02idReservaAntiga, Map<Long, Decimal> bc03idAjustesNovaReserva ) 
		throws ThreadCanceladaException, Exception, ValidacaoException {
		// Declared outside the try so the catch and finally blocks can reach it; if a factory
		// lookup before the open throws, the null value is what they receive.
		Transaction historicoTransaction = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
			SCQBO scqbo = ProcessoMultitec.factory.getSCQBO();
			
			// Every write below, including both geraLctoTransfEstoque calls, belongs to this
			// transaction and is committed only once, after the second table is processed.
			historicoTransaction = super.openTransaction();
			historicoTransaction.beginTransaction();
			
			Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
			
			//Validar Entrada
			String bc59cod5 = ab01DAO.findOneStringByCcp("INIPRODRESENT", "SPP");
			// A missing parameter throws ValidacaoException, which the catch block rolls back and
			// rethrows to the caller.
			if ( bc59cod5 == null )
				throw new ValidacaoException("Parâmetro INIPRODRESENT - SPP não cadastrado.");
			// The entry code is validated with 0 and the exit code below with 1.
			ab59BO.validarCodigoMovimentacao(bc59cod5,0);
			
			//Validar Saida
			String bc59cod6 = ab01DAO.findOneStringByCcp("INIPRODRESSAI", "SPP");
			if ( bc59cod6 == null )
				throw new ValidacaoException("Parâmetro INIPRODRESSAI - SPP não cadastrado.");
			ab59BO.validarCodigoMovimentacao(bc59cod6,1);
			
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			
			// Element 0 becomes the dataLancamento column of every row in both tables, and the
			// whole array is also passed to both geraLctoTransfEstoque calls.
			Date [] dataLancamentoEmissao = bc02BO.confirmarDataLancamento(dataReferencia);
			
			Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
			//Obter codigo de saida
			
			Ab59 bc59cod = ab59DAO.findByUniqueKey(bc59cod6);
			//INIPRODRESSAI
			if (bc59cod == null)
				throw new ValidacaoException("Código de movimentação " + bc59cod6 +" não encontrado.");

			//Obter codigo de entrada
			Ab59 bc59cod7 = ab59DAO.findByUniqueKey(bc59cod5);
			//INIPRODRESENT
			if (bc59cod7 == null)
				throw new ValidacaoException("Código de movimentação " + bc59cod5 +" não encontrado.");

			
			//Obter status do estoque do subdocumento batch
			String ab54cod2 = ab01DAO.findOneStringByCcp("SUBDOCESTSTAT", "SPP");
			
			// Resolved in two steps: the parameter yields a code, and the code must then exist in
			// Ab54; each step fails separately with its own message.
			if (ab54cod2 == null)
				throw new ValidacaoException("Parâmetro SUBDOCESTSTAT - SPP não encontrado.");
			
			Ab54 ab54 = ab54DAO.findByUniqueKey(ab54cod2);
			
			if ( ab54 == null ) 
				throw new ValidacaoException("Status " + ab54cod2 + " no Parâmetro SUBDOCESTSTAT - SPP não encontrado.");
			
			//alterar bc02 baixado
			Bc02 bc02 = bc02DAO.get(bc02idReservaAntiga);
			// If no record exists for bc02idReservaAntiga, the dereference here throws and the
			// catch rolls the transaction back.
			bc02.setBc02lctprinc(2);
			
			//excluir ficha de inspeçao 
			scqbo.excluirFichasInspecaoByLctoSCE(bc02idReservaAntiga);
			
			// Saved after the inspection records are removed; both changes become durable only
			// with the final commit.
			bc02DAO.saveOrUpdate(bc02);
			
			///// *************** Salvando a reserva antiga
			// gerando reserva antiga
			// Data da emissao
			Date d = ba111idSubDocumentoBatch.getBa11().getBa11data();
			// número do subdocumento
			Integer n = ba111idSubDocumentoBatch.getBa111num();

			// These comma-separated names are the columns that setValueAt addresses by name; lcto1
			// below declares the identical list.
			MultiMap lcto = new MultiMap(
			"dataLancamento, "+
			"bc02Item, "+
			"dataEmissao, "+
			"bc02tipoDoc, "+
			"bc02numDoc, "+
			"bc02ent, "+
			"bc02ecfserie, "+
			"bc02cc, "+
			"bc02un, "+
			"bc02tipoped, "+
			"bc02numped, "+
			
			"bc02CodMovSaida, "+
			"bc02statSaida, "+
			"bc02LocalSaida, "+
			"bc02loteSaida, "+
			"bc02serieSaida, "+
			"bc02tipoDoc3Saida, "+
			"bc02numDoc3Saida, "+
			"bc02ent3Saida, "+
			"bc02CodMovEntrada, "+
			"bc02statEntrada, "+
			"bc02LocalEntrada, "+
			"bc02loteEntrada, "+
			"bc02serieEntrada, "+
			"bc02tipoDoc3Entrada, "+
			"bc02numDoc3Entrada, "+
			"bc02ent3Entrada, "+
			"quantidade"
			);

			// This table holds exactly one row, index 0, describing the old reservation.
			int lctoRow = 0;
			
			lcto.addRow();
			lcto.setValueAt(dataLancamentoEmissao[0],lctoRow,"dataLancamento");

			// Unlike the rows built from Bc03, this row copies the document type, number and
			// entity from the old Bc02 record.
			lcto.setValueAt(bc02.getAb50ByBc02item(), lctoRow, "bc02Item");
			lcto.setValueAt(d,lctoRow,"dataEmissao");
			// Campos opcionais
			lcto.setValueAt(
					bc02.getAb15ByBc02tipo() != null ? bc02.getAb15ByBc02tipo().getAb15id() : null,
							lctoRow, "bc02tipoDoc");
			lcto.setValueAt( bc02.getBc02num(),lctoRow, "bc02numDoc");
			lcto.setValueAt(
					bc02.getAb80ByBc02ent() != null ? bc02.getAb80ByBc02ent().getAb80id() : null, 
							lctoRow, "bc02ent");
			// Campos Fixos inicializados
			lcto.setValueAt("0",lctoRow, "bc02ecfserie");
			lcto.setValueAt(null, lctoRow, "bc02cc");
			lcto.setValueAt(null, lctoRow, "bc02un");
			lcto.setValueAt(null, lctoRow, "bc02tipoped");
			lcto.setValueAt(new Integer(0), lctoRow, "bc02numped");
			// The exit side uses the old record's own status; the entry side further down reuses
			// its local, lote and serie but takes the SUBDOCESTSTAT status. The row therefore
			// changes only the status and keeps the location, lot and series.
			lcto.setValueAt(bc59cod.getAb59id(), lctoRow, "bc02CodMovSaida");
			lcto.setValueAt(bc02.getAb54().getAb54id(), lctoRow, "bc02statSaida");
			lcto.setValueAt(bc02.getAb19().getAb19id(), lctoRow, "bc02LocalSaida");
			lcto.setValueAt(bc02.getBc02lote(), lctoRow, "bc02loteSaida");
			lcto.setValueAt(bc02.getBc02serie(), lctoRow, "bc02serieSaida");
			
			// Campos opcionais
			lcto.setValueAt(
					bc02.getAb15ByBc02tipo3() != null ? bc02.getAb15ByBc02tipo3().getAb15id() : null, lctoRow, "bc02tipoDoc3Saida");
			lcto.setValueAt( bc02.getBc02num3(), lctoRow, "bc02numDoc3Saida");
			lcto.setValueAt( bc02.getAb80ByBc02ent3() != null ? bc02.getAb80ByBc02ent3().getAb80id() : null, lctoRow, "bc02ent3Saida");
			
			// The entry side of both tables uses the INIPRODRESENT code resolved earlier, and the
			// exit side uses INIPRODRESSAI.
			lcto.setValueAt(bc59cod7.getAb59id(), lctoRow, "bc02CodMovEntrada");
			lcto.setValueAt(ab54.getAb54id(), lctoRow, "bc02statEntrada");
			lcto.setValueAt(bc02.getAb19().getAb19id(), lctoRow, "bc02LocalEntrada");
			lcto.setValueAt(bc02.getBc02lote(), lctoRow, "bc02loteEntrada");
			lcto.setValueAt(bc02.getBc02serie(), lctoRow, "bc02serieEntrada");
			// Campos opcionais
			lcto.setValueAt(
					bc02.getAb15ByBc02tipo3() != null ? bc02.getAb15ByBc02tipo3().getAb15id() : null, lctoRow, "bc02tipoDoc3Entrada");
			lcto.setValueAt( bc02.getBc02num3(), lctoRow, "bc02numDoc3Entrada");
			lcto.setValueAt( bc02.getAb80ByBc02ent3() != null ? bc02.getAb80ByBc02ent3().getAb80id() : null, lctoRow, "bc02ent3Entrada");
			
			// The whole quantity of the old record is moved, not a part of it.
			lcto.setValueAt(bc02.getBc02qt(), lctoRow, "quantidade");

			// This first transfer is generated before the next parameters are read. A later
			// failure still undoes it, because the commit comes only at the end.
			bc02BO.geraLctoTransfEstoque(lcto, dataLancamentoEmissao, false, false, false);
			
			//Validar Status entrada
			String ab54cod4 = ab01DAO.findOneStringByCcp("INIPRODRESSTAT", "SPP");
			
			if (ab54cod4 == null)
				throw new ValidacaoException("Parâmetro INIPRODRESSTAT - SPP não encontrado.");
			
			// The status for the new reservations comes from a separate parameter; only the old
			// reservation's row uses SUBDOCESTSTAT.
			Ab54 ab544 = ab54DAO.findByUniqueKey(ab54cod4);
			
			if ( ab544 == null ) 
				throw new ValidacaoException("Status " + ab54cod4 + " no Parâmetro INIPRODRESSTAT - SPP não encontrado.");
			
			//Validar SubDocumento Tipo de Documento
			String ab15cod5 = ab01DAO.findOneStringByCcp("SUBDOCTIPO", "SPP");
			if ( ab15cod5 == null )
				throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");
			// The resolved Ab15 supplies the bc02tipoDoc column for every new-reservation row.
			Ab15 ab55 = RootDAO.factory.getAb15DAO().findByUniqueKey(ab15cod5);
			if (ab55 == null)
				throw new ValidacaoException("Tipo de documento " + ab15cod5 + " não encontrado.");
			
			MultiMap lcto1 = new MultiMap(
			"dataLancamento, "+
			"bc02Item, "+
			"dataEmissao, "+
			"bc02tipoDoc, "+
			"bc02numDoc, "+
			"bc02ent, "+
			"bc02ecfserie, "+
			"bc02cc, "+
			"bc02un, "+
			"bc02tipoped, "+
			"bc02numped, "+
			
			"bc02CodMovSaida, "+
			"bc02statSaida, "+
			"bc02LocalSaida, "+
			"bc02loteSaida, "+
			"bc02serieSaida, "+
			"bc02tipoDoc3Saida, "+
			"bc02numDoc3Saida, "+
			"bc02ent3Saida, "+
			"bc02CodMovEntrada, "+
			"bc02statEntrada, "+
			"bc02LocalEntrada, "+
			"bc02loteEntrada, "+
			"bc02serieEntrada, "+
			"bc02tipoDoc3Entrada, "+
			"bc02numDoc3Entrada, "+
			"bc02ent3Entrada, "+
			"quantidade"
			);

			// Incremented at the end of each iteration, so each map entry fills its own row. An
			// empty map leaves lcto1 with no rows, and the second geraLctoTransfEstoque call still
			// runs.
			int lctoRow1 = 0;

			for (Long bc03id : bc03idAjustesNovaReserva.keySet() ) {
			
				// The map key selects the stock record, and the map value is the quantity written
				// to this row instead of any quantity held by the record.
				Bc03 bc03 = bc03DAO.get(bc03id);
				// quantidade da nova reserva
				Decimal quantidadeAlocada = bc03idAjustesNovaReserva.get(bc03id);
				
				Ab50 ab50 = bc03.getAb50(); 

				lcto1.addRow();
				lcto1.setValueAt(dataLancamentoEmissao[0],lctoRow1,"dataLancamento");

				lcto1.setValueAt(ab50, lctoRow1, "bc02Item");
				lcto1.setValueAt(d,lctoRow1,"dataEmissao");
				// The document fields come from the batch subdocument: type from SUBDOCTIPO,
				// number n, and a null entity.
				lcto1.setValueAt( ab55.getAb15id(), lctoRow1, "bc02tipoDoc");
				lcto1.setValueAt( n,lctoRow1, "bc02numDoc");
				lcto1.setValueAt( null, lctoRow1, "bc02ent");
				lcto1.setValueAt("0",lctoRow1, "bc02ecfserie");
				lcto1.setValueAt(null, lctoRow1, "bc02cc");
				lcto1.setValueAt(null, lctoRow1, "bc02un");
				lcto1.setValueAt(null, lctoRow1, "bc02tipoped");
				lcto1.setValueAt(new Integer(0), lctoRow1, "bc02numped");
				lcto1.setValueAt(bc59cod.getAb59id(), lctoRow1, "bc02CodMovSaida");
				// The exit side keeps the record's current status, local, lote and serie; the
				// entry side changes only the status, to the INIPRODRESSTAT value.
				lcto1.setValueAt(bc03.getAb54().getAb54id(), lctoRow1, "bc02statSaida"); // Status do estoque anterior
				lcto1.setValueAt(bc03.getAb19().getAb19id(), lctoRow1, "bc02LocalSaida");
				lcto1.setValueAt(bc03.getBc03lote(), lctoRow1, "bc02loteSaida");
				lcto1.setValueAt(bc03.getBc03serie(), lctoRow1, "bc02serieSaida");
				
				// Both stay null when the record has no Bc032 entries, so the third-document type
				// and entity columns are written as null.
				Long bc03tipo3 = null;
				Long bc03ent3 =null;
				
				// Only the first element returned by the iterator is read; which element that is
				// depends on the collection's iteration order.
				if (bc03.getBc032s() != null && bc03.getBc032s().size() > 0){
					Iterator it = bc03.getBc032s().iterator();
					if (it.hasNext()){
						Bc032 bc032s = (Bc032)it.next();
						bc03tipo3 = bc032s.getAb15().getAb15id();
						bc03ent3 = bc032s.getAb80().getAb80id();
					}
				}
				
				// The same third-document type, number and entity are written to both the exit and
				// the entry side.
				lcto1.setValueAt(bc03tipo3, lctoRow1, "bc02tipoDoc3Saida");
				lcto1.setValueAt( bc03.getBc03num(), lctoRow1, "bc02numDoc3Saida");
				lcto1.setValueAt( bc03ent3, lctoRow1, "bc02ent3Saida");
				
				lcto1.setValueAt(bc59cod7.getAb59id(), lctoRow1, "bc02CodMovEntrada");
				lcto1.setValueAt(ab544.getAb54id(), lctoRow1, "bc02statEntrada");
				lcto1.setValueAt(bc03.getAb19().getAb19id(), lctoRow1, "bc02LocalEntrada");
				lcto1.setValueAt(bc03.getBc03lote(), lctoRow1, "bc02loteEntrada");
				lcto1.setValueAt(bc03.getBc03serie(), lctoRow1, "bc02serieEntrada");
				
				lcto1.setValueAt(bc03tipo3, lctoRow1, "bc02tipoDoc3Entrada");
				lcto1.setValueAt( bc03.getBc03num(), lctoRow1, "bc02numDoc3Entrada");
				lcto1.setValueAt( bc03ent3, lctoRow1, "bc02ent3Entrada");
				
				
				lcto1.setValueAt(quantidadeAlocada, lctoRow1, "quantidade");
				
				lctoRow1++;
			}
			
			// Generates the new-reservation transfers from every row built in the loop.
			bc02BO.geraLctoTransfEstoque(lcto1, dataLancamentoEmissao, false, false, false);
			
			// Both transfers and the change to the old record become durable together here.
			RootDAO.commit(historicoTransaction);
			
		} catch (Exception e) {
			// Rollback runs for any exception, including ValidacaoException, and the same
			// exception is rethrown to the caller.
			RootDAO.rollback(historicoTransaction);
			throw e;
		} finally {
			// Closes the session whether the method committed or rolled back.
			RootDAO.closeSession(historicoTransaction);
		}
	}
}
