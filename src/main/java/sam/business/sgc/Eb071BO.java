/*
 * Merges the entries of one lot: for each group returned by the lot query it keeps the group's
 * last entry, sets its value to the group total, rebuilds its cost-center rows from summed values,
 * deletes the other entries, and finally renumbers the lot's entries from 1. All of it runs in one
 * transaction that is rolled back on any exception, including cancellation.
 */
package sam.business.sgc;

import java.util.ArrayList;
import java.util.List;

import sam.dao.cgs.Ab20DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb0711DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ListResultSet;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

public class Eb071BO extends ProcessoMultitec {

	private Eb071DAO eb071dao;
	private Eb0711DAO eb0711dao;
	private Ab20DAO ab20dao;

	public Eb071BO() {
		this.eb071dao = RootDAO.factory.getEb071DAO();
		this.eb0711dao = RootDAO.factory.getEb0711DAO();
		this.ab20dao = RootDAO.factory.getAb20DAO();
	}
	
	/**
	 * Efetua agrupamento dos lançamentos do(s) lote(s) informado(s).  
	 */
	public void agruparLancamentos(Long idLoteSelecionado) throws ThreadCanceladaException,Exception, ValidacaoException {
		super.setMensagem("Localizando lançamentos para agrupamento");
		ListResultSet rs1 = null;
		Transaction con = null;
	
		//Prepara os parâmetros do processo: IDs dos lotes para agrupamento.
		List<Long> listLoteIds = new ArrayList<Long>();
		listLoteIds.add(idLoteSelecionado);
		
		rs1 = this.eb071dao.findToAgrupamentoByLote(listLoteIds);
		// With no groups found, no transaction is opened and nothing changes.
		if (rs1.size()>0) {
			try {
				con = super.openTransaction();
				con.beginTransaction();
				super.setMensagem("Iniciando agrupamento dos lançamentos");
				Eb07BO eb07bo = ProcessoMultitec.factory.getEb07BO();
				for (int j=0;j<rs1.size();j++) {
					// Cancellation is checked before each group; throwing it rolls back every
					// group already merged.
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					// Finds the ids of the lot's entries that match this group's debit and credit
					// accounts, date, eb071ctacc, eb071ci and history.
					List listIds = this.eb071dao.findIdsByLancamentosAgrupados(
							listLoteIds, rs1.getLong(j,"ctadeb"), 
							rs1.getLong(j,"ctacred"), 
							rs1.getDate(j,"eb071data"), rs1.getInteger(j,"eb071ctacc"), 
							rs1.getInteger(j,"eb071ci"), rs1.getString(j,"eb071historico"));
					if (listIds.size()>0) {
						super.setMensagem("Efetuando agrupamento do Lançamento: " + rs1.getString(j,"eb071historico"));
						// The last id is the survivor, e.g. ids [10, 11, 12] keep 12 and delete 10
						// and 11.
						Eb071 eb071 = this.eb071dao.get((Long)listIds.get(listIds.size()-1),false);
						/* Atualiza valor*/
						eb071.setEb071valor(rs1.getDecimal(j,"valorTotal"));
						//Pega os centros de custo e transfere para o último lançamento da lista
						ListResultSet eb0711lr = this.eb0711dao.findSumValorByLct(listIds);
						//Exclui CCs do lançamento com ID eb071
						this.eb0711dao.deletaCCDoLcto(eb071.getEb071id());
						//Insere CCs no lançamento com eb071
						Eb0711 ec711;
						// The cost-center sums were read before the survivor's own rows were
						// deleted, so its values stay in the totals; each sum becomes a new Eb0711
						// via comporEntidade.
						for (int i=0;i<eb0711lr.size();i++) {
							ec711 = new Eb0711();
							ec711.comporEntidade(eb071,
									this.ab20dao.get(eb0711lr.getLong(i,"eb0711cc"),false),
									eb0711lr.getDecimal(i,"valorTotal"));
						}
						this.eb071dao.salvarEspecificoBOLoteContabil(eb071);
						//Exclui os Lançamentos, menos o eb071 (último id da lista)
						if (listIds.size()>1) {
							// subList excludes the last index, so the survivor is never deleted; a
							// one-id group deletes nothing.
							List<Long> lctToExclude = listIds.subList(0, listIds.size()-1);
							for (Long id : lctToExclude) {
								eb07bo.excluirLancamento(id);
							}
							
						}
					}
				}
				//Renumera sequencialmente os lançamentos de cada lote
				for (Long lote : listLoteIds) {
					// Renumbering runs after all merges, so a lot left with three entries gets 1,
					// 2, 3 in findByLote order.
					List<Eb071>  listEb071 = this.eb071dao.findByLote(lote);
					int i = 1;
					for (Eb071 eb071 : listEb071) {
						eb071.setEb071lct(i);
						this.eb071dao.salvarEspecificoBOLoteContabil(eb071);
						i+=1;
					}
				}
				RootDAO.commit(con);
			} catch (Exception e) {
				RootDAO.rollback(con);
				throw e;
			} finally {
				RootDAO.closeSession(con);
			}
		}		
	}
}
