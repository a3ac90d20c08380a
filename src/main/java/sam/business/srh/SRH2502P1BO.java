/*
 * Records a course session and its attendees in one write. It checks the inputs, then loads the
 * existing session for the same course and date or starts a new one, and overwrites its fields. It
 * then attaches one attendee record per grid row and saves the session in a single transaction.
 * Only the session is passed to saveOrUpdate, after the attendee records have been added to it.
 */
package sam.business.srh;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa261DAO;
import sam.dao.srh.Fa26DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import cadastro.Ab83;
import sam.vo.srh.Fa25;
import sam.vo.srh.Fa26;
import sam.vo.srh.Fa261;

public class SRH2502P1BO extends ProcessoMultitec {

	private Fa26DAO fa26dao = RootDAO.factory.getFa26DAO();
	private Fa261DAO fa261dao = RootDAO.factory.getFa261DAO();
	
	public void incluirLancamentosCursosTreinamentos(Fa25 curso, Date lancamento, String turma, int carga, String ementa,
													 String pasta, String obs, MultiMap rows) throws ThreadCanceladaException, Exception, ValidacaoException {
		// tx stays null until the transaction is opened. The catch and finally blocks still pass
		// it to rollback and closeSession when a validation error is thrown earlier.
		Transaction tx = null;
		
		try {
			
			if (rows == null || rows.size() == 0) {
				throw new ValidacaoCadastroException("Necess\u00e1rio informar um lan\u00e7amento para grava\u00e7\u00e3o.");
			}
			
			if (curso == null) {
				throw new ValidacaoCadastroException("Necess\u00e1rio informar o curso.");
			}
			
			if (lancamento == null) {
				throw new ValidacaoCadastroException("Necess\u00e1rio informar a data.");
			}
			
			super.setMensagem("Gravando lan\u00e7amentos.");
			
			// Course id plus date act as the key: posting the same course and date again updates
			// that session instead of creating another.
			Fa26 l = fa26dao.findByUniqueKey(curso.getFa25id(), lancamento);
			
			if(l == null) {
				l = new Fa26();
			}
			
			l.setFa25(curso);
			l.setFa26data(lancamento);
			l.setFa26clas(turma);
			l.setFa26ch(carga);
			l.setFa26ementa(ementa);
			l.setFa26em(pasta);
			l.setFa26obs(obs);
			
			l.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(l.getNomeEmpCentralizadora()));
			
			l.setFa26du(MetodosDiversos.getDataUsrUltimaAlteracao());
			
			l.setFa26nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
			
			// All rows are checked and cancellation is tested before any transaction opens. A
			// missing worker on any row aborts the whole save.
			for (int i = 0; i < rows.size(); i++) {
				
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				Ab83 trab = (Ab83) rows.getValueAt(i, "Trabalhador");
				if (trab == null) {
					throw new ValidacaoCadastroException("Necess\u00e1rio informar o trabalhador.");
				}
				
				// Looks up an existing attendee record for this session and worker, so it is
				// updated rather than added twice.
				Fa261 p = fa261dao.findByUniqueKey(l.getFa26id(), trab.getAb83id());
				
				if(p == null) {
					p = new Fa261();
				}				
				
				p.setAb83(trab);
				// The column names must match the grid's headers exactly, accents included.
				p.setFa261eficacia(rows.getValorInteger(i, "Efic\u00e1cia"));
				p.setFa261certificado(rows.getValorInteger(i, "Certificado"));
				p.setFa261aproveitam(rows.getValorString(i, "Aproveitamento"));
				
				l.addToFa261s(p);
			}
			
			// The transaction opens only after every in-memory change is prepared, so it is held
			// just for the save.
			tx = super.openTransaction();
			tx.beginTransaction();
			
			fa26dao.saveOrUpdate(l);
			
			RootDAO.commit(tx);
		} catch(Exception e) {
			// Any failure is rolled back and rethrown unchanged to the caller.
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}
	
}
