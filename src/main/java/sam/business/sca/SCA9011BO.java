/*
 * Writes imported access rows as Fc501 records inside one transaction, so a failure or
 * cancellation on any row rolls back all of them. Each row carries an Fc50, a date and a time. The
 * Fc51 decides whether a row becomes a finished record or one half of an entry/exit pair.
 */
package sam.business.sca;

import java.sql.Time;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc501DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.vo.sca.Fc50;
import sam.vo.sca.Fc501;
import sam.vo.sca.Fc51;

public class SCA9011BO  extends ProcessoMultitec{
	
	private Fc501DAO fc501dao = RootDAO.factory.getFc501DAO();

	public void gravarAcessosImportados(MultiMap acessoImportado, Fc51 fc51, String motivo) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction session = null;
		try {
			if(acessoImportado == null || acessoImportado.size() == 0) 
				throw new ValidacaoException("Necessário importar um acesso para gravar.");
			super.setMensagem("Gravando acessos importados do arquivo.");
			session = super.openTransaction();
			session.beginTransaction();
			for(int i = 0; i < acessoImportado.size(); i += 1) {
				if(super.isCancelado()) throw new ThreadCanceladaException();
				Fc50 fc50 = (Fc50) acessoImportado.getValueAt(i, "fc50");
				Date data = acessoImportado.getValorDate(i, "data");
				Time hora = acessoImportado.getValorTime(i, "hora");
				Fc501 acesso = null;
				// When fc51unico equals 1, each row becomes a complete access whose entry and exit
				// are both the imported date and time.
				if(fc51.getFc51unico() == 1) {
					acesso = new Fc501();
					acesso.setFc50(fc50);
					acesso.setFc501dataent(data);
					acesso.setFc501horaent(hora);
					acesso.setFc501datasai(data);
					acesso.setFc501horasai(hora);
					acesso.setFc51(fc51);
					acesso.setFc501motivo(motivo);
				}else {
					acesso = fc501dao.findUltimoAcesso(fc50.getFc50id());
					// If there is no previous access, or the previous one already has an exit
					// date, a new record is started with this row as its entry. Otherwise the open
					// record is reused and this row becomes its exit.
					if(acesso == null || acesso.getFc501datasai() != null) acesso = new Fc501();
					acesso.setFc50(fc50);
					if(acesso.getFc501dataent() == null) {
						acesso.setFc501dataent(data);
						acesso.setFc501horaent(hora);
					}else {
						acesso.setFc501datasai(data);
						acesso.setFc501horasai(hora);
					}
					acesso.setFc51(fc51);
					acesso.setFc501motivo(motivo);
				}
				fc501dao.saveOrUpdate(acesso);
			}
			RootDAO.commit(session);
		}catch(Exception e) {
			RootDAO.rollback(session);
			throw e;
		}finally {
			RootDAO.closeSession(session);
		}
	}
}
