package sam.business.sce;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.business.cgs.Ab59BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.sce.Bc05;

/**
 * Business Object da tabela BC05. <br>
 */
public class Bc05BO extends ProcessoMultitec {
	
	/**
	 * Grava a pré-reserva para o item e quantidade parametrizada. <br> 
	 * 
	 * @param tipoDoc
	 * @param iNumDoc
	 * @param item
	 * @param entidade
	 * @param status
	 * @param cod
	 * @param qtd
	 * @param dtRef
	 * @param sOrigem
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public boolean gerarPreReserva(Ab15 tipoDoc, Integer iNumDoc, Ab50 item, Ab80 entidade, Ab54 status, Ab59 cod, Decimal qtd, Date dtRef,
			String sOrigem) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;
		try {
			Bc05DAO dao = RootDAO.factory.getBc05DAO();
			Bc05 bc05 = null;
			// Items flagged as third-party (itemterc = 1) get no pre-reservation; false tells the
			// caller that nothing was written.
			if (item.getAb50itemterc().equals(1))
				return false;
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Gravando Pré-Reserva...");
			trans = super.openTransaction();
			trans.beginTransaction();
			// Pre-reservations are unique by document type, document number and item; a later call
			// for the same key updates the same row instead of adding a new one.
			bc05 = dao.findByUniqueKey(tipoDoc.getAb15id(), iNumDoc, item.getAb50id());
			
			if (bc05 == null) 
				bc05 = new Bc05();
			bc05.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(bc05.getNomeEmpCentralizadora()));
			bc05.setAb15(tipoDoc);
			bc05.setBc05num(iNumDoc);
			bc05.setAb50(item);
			bc05.setAb80(entidade);
			bc05.setAb54(status);
			bc05.setAb59(cod);
			
			// Soma a quantidade à já existente na pré-reserva (nula é tratada como zero)
			Decimal bc05qt = new Decimal(0);
			if(bc05.getBc05qt()!=null) bc05qt = bc05.getBc05qt();
			// The quantity is added to the quantity already stored, so repeated calls build up the
			// total. For example, 5 then 3 leaves 8.
			bc05.setBc05qt(bc05qt.sum(qtd));
			
			bc05.setBc05data(dtRef);
			bc05.setBc05origem(sOrigem);
			bc05.setBc05du(MetodosDiversos.getDataUsrUltimaAlteracao());
			bc05.setBc05nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault()); 
			dao.saveOrUpdate(bc05);
			RootDAO.commit(trans);
			return true;
		} catch (ValidacaoException e) {
			RootDAO.rollback(trans);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(trans);
			// The transaction is rolled back on any failure, and the session is closed in finally
			// whichever way the method exits.
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}
	
	/**
	 * Compensa pré-reservas já geradas para determinado item.
	 * 
	 * @param item
	 * @param qtd
	 * @param data
	 * @param local
	 * @param lote
	 * @param serie
	 * @param status
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void compensarPreReserva(Ab50 item, Decimal qtd, Date data, Long local, String lote, 
			String serie, Long status) throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		// With no document filter, all pre-reservations for the item can be compensated.
		compensarPreReserva(item, qtd, data, local, lote, serie, status, null, null);
	}
	
	/**
	 * Compensa pré-reservas por item. A variação desse método para o outro método sem tipoDoc e num 
	 * é que será considerado no filtro o tipoDoc e o num, ou seja, será compensado somente o tipo e num afetado.
	 * 
	 * @param item
	 * @param qtd
	 * @param data
	 * @param local
	 * @param lote
	 * @param serie
	 * @param status
	 * @param tipoDoc
	 * @param num
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void compensarPreReserva(Ab50 item, Decimal qtd, Date data, Long local, String lote, 
			String serie, Long status, Ab15 tipoDoc, Integer num) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;
		
		try {
			Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
			Bc05DAO bc05Dao = RootDAO.factory.getBc05DAO();
			Bc02BO bc02BO =  ProcessoMultitec.factory.getBc02BO();
			Ab59BO oAb59BOM = ProcessoMultitec.factory.getAb59BO();
			Ab59 cod;
			Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
			Decimal qtdBaixa; 
			
			// Third-party items are skipped without error, in the same way gerarPreReserva refuses
			// them.
			if (item.getAb50itemterc().equals(1))
				return;
			
			String stCodMov = ab01Dao.findOneStringByCcp("CODMOVPRERESSAI", "SCE");
			if (stCodMov == null) {
				throw new ValidacaoException("Parâmetro CODMOVPRERESSAI - SCE não cadastrado.");
			}
			
			cod = ab59DAO.findByUniqueKey(stCodMov);
			if (cod == null) {
				throw new ValidacaoException("Código de movimentação " + stCodMov +
						" informado no parâmetro CODMOVPRERESSAI - SCE não encontrado.");
			}
			// The movement code is checked before the transaction opens, so a parameter problem
			// stops the method before anything is written.
			oAb59BOM.validarCodigoMovimentacao(cod,new Integer(1));
			
			Date[] dtLcto = bc02BO.confirmarDataLancamento(data);
			trans = super.openTransaction();
			trans.beginTransaction();

			List<Long> lsRegistrosExcluir = new ArrayList<Long>();
			
			// Mapeamento do MultiMap
			MultiMap mapLctos = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, "+
						"bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, "+
	                    "bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, "+
	                    "bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, "+
	                    "bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, "+
	                    "bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
			
			List list;
			// Com tipoDoc e num informados, filtra também por eles; senão, filtra apenas pelo item.
			if (tipoDoc != null && num != null) {
				list = bc05Dao.findByItemTipoDocNum(item.getAb50id(), tipoDoc.getAb15id(), num);
			} else {
				list = bc05Dao.findByItem(item.getAb50id());
			}
			
			if (list != null && list.size() > 0) 
			{
				Iterator iter = list.iterator();
				int j = 0;
				MultiMap mapLctosCtaCtb = null;
				
				// Percorre os registros do BC05 para preencher o MultiMap para geração dos lançamentos
				while (iter.hasNext()) {
					Bc05 bc05 = (Bc05) iter.next();
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Compensando Pré-Reserva - Data: " + 
									   bc05.getBc05data() + " - Status: " +
									   bc05.getAb54().getAb54codigo());
	
	                // Coloca quantidade disponivel no lançamento
					qtdBaixa = new Decimal(0);
	
					// Each pre-reservation uses up as much of qtd as it can, in the order the list
					// is returned. For example, with qtd 10 and rows of 4 and 8, the first row
					// goes to 0 and the second to 2.
					if (qtd.compareTo(bc05.getBc05qt()) >= 0) {
						qtdBaixa = bc05.getBc05qt();
						qtd = qtd.subtract(qtdBaixa);
						
						// Zera a quantidade da pré-reserva
						bc05.setBc05qt(new Decimal(0));
					} else {
						qtdBaixa = qtd;
						bc05.setBc05qt(bc05.getBc05qt().subtract(qtdBaixa));
						qtd = new Decimal(0);
					}
					
	                // Mapeamento do MultiMap
					mapLctos.addRow();
					mapLctos.setValueAt(data, j, "dataLancamento");
					mapLctos.setValueAt(item, j, "bc02Item");
					// The emission date is chosen from dtLcto depending on whether the item's mps
					// flag is 0.
					mapLctos.setValueAt(item.getAb50mps().equals(new Integer(0)) ? 
						dtLcto[0] : dtLcto[1], j, "dataEmissao");
					mapLctos.setValueAt(bc05.getAb15() != null ? bc05.getAb15().getAb15id() : null, j, "bc02tipoDoc");
					mapLctos.setValueAt(bc05.getBc05num(), j, "bc02numDoc");
					mapLctos.setValueAt(bc05.getAb80() != null ? bc05.getAb80().getAb80id() : null, j, "bc02ent");
					mapLctos.setValueAt("0", j, "bc02ecfserie");
					mapLctos.setValueAt(null, j, "bc02cc");
					mapLctos.setValueAt(null, j, "bc02un");
					mapLctos.setValueAt(null, j, "bc02tipoped");
					mapLctos.setValueAt(new Integer(0), j, "bc02numped");
					mapLctos.setValueAt(cod.getAb59id(), j, "bc02CodMovSaida");
					mapLctos.setValueAt(status, j, "bc02statSaida");
					mapLctos.setValueAt(local, j, "bc02LocalSaida");
					mapLctos.setValueAt(lote, j, "bc02loteSaida");
					mapLctos.setValueAt(serie, j, "bc02serieSaida");
					mapLctos.setValueAt(null, j, "bc02tipoDoc3Saida");
					mapLctos.setValueAt(0, j, "bc02numDoc3Saida");
					mapLctos.setValueAt(null, j, "bc02ent3Saida");
					// The entry side uses the movement code and status stored on the
					// pre-reservation, while the exit side uses the parameter code and the status
					// passed in by the caller.
					mapLctos.setValueAt(bc05.getAb59().getAb59id(), j, "bc02CodMovEntrada");
					mapLctos.setValueAt(bc05.getAb54().getAb54id(), j, "bc02statEntrada");
					mapLctos.setValueAt(local, j, "bc02LocalEntrada");
					mapLctos.setValueAt(lote, j, "bc02loteEntrada");
					mapLctos.setValueAt(serie, j, "bc02serieEntrada");
					mapLctos.setValueAt(null, j, "bc02tipoDoc3Entrada");
					mapLctos.setValueAt(0, j, "bc02numDoc3Entrada");
					mapLctos.setValueAt(null, j, "bc02ent3Entrada");
					mapLctos.setValueAt(qtdBaixa, j, "quantidade");
					
					j++;
					// Every pre-reservation that was touched is saved first; rows that reached
					// zero are deleted together after the entries are generated.
					bc05Dao.saveOrUpdate(bc05);
					if (bc05.getBc05qt().compareTo(0.00) == 0) {
						lsRegistrosExcluir.add(bc05.getBc05id());
					}
					
					// The loop stops once qtd is used up, so later pre-reservations are left
					// unchanged. Any quantity beyond the total reserved is not posted.
					if (qtd.compareTo(0.00) == 0) {
						break;
					}
				}
				
				// Realiza os lançamentos, fornecendo para as formas de lançamentos o MultiMap criado
				bc02BO.geraLctoTransfEstoque(mapLctos, dtLcto, false, false, false);
			}

			// Exclui os registros com quantidades zeradas no final
			if (lsRegistrosExcluir != null && lsRegistrosExcluir.size() > 0) {
				bc05Dao.deleteByIds(lsRegistrosExcluir);
			}
			RootDAO.commit(trans);
		} catch (ValidacaoException e) {
			RootDAO.rollback(trans);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}
	
}
