/*
 * Validates and saves a service schedule (Be05) with its scheduled entries (Be051) inside one
 * transaction. The asset must not be a group, and each entry needs a service that is not a group
 * and a date. New entries may not fall inside an open technical-assistance send found through the
 * Be101 DAO, and a service may not repeat on the same date. Any failure rolls back and is
 * rethrown, and the session is closed in every case.
 */
package sam.business.scn;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be05DAO;
import sam.dao.smr.Be101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import cadastro.Ab25;
import sam.vo.smr.Be01;
import sam.vo.smr.Be05;
import sam.vo.smr.Be051;
import sam.vo.smr.Be101;

public class Be05BO extends ProcessoMultitec {
	
	private Be05DAO agendaDao = RootDAO.factory.getBe05DAO();
	private Be101DAO technicalAssistanceDao = RootDAO.factory.getBe101DAO(); 


	public void agendarServico(Be05 agenda) throws Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			Ab25 asset = agenda.getAb25();
			if (asset == null) {
				throw new ValidacaoCadastroException("Necessário informar o bem patrimonial.", "be05bem");
			} else if (asset.getAb25codigo().length() < 10) {
				throw new ValidacaoCadastroException("O bem patrimonial informado não pode ser grupo.", "be05bem");
			}
			if (agenda.getBe051s() != null && agenda.getBe051s().size() > 0) {
				// Valida os serviços informados
				Be101 envioSemRetorno = technicalAssistanceDao.findEnvioSemRetorno(agenda.getAb25().getAb25id());
				Set<String> set = new HashSet<String>();
				for (Be051 pre : agenda.getBe051s()) {
					Be01 servico = pre.getBe01();
					if (servico == null) {
						throw new ValidacaoException("Necessário informar o serviço a ser agendado.");
					} else if (servico.getBe01codigo().length() < 7) {
						throw new ValidacaoException("O serviço informado "+servico.getBe01codigo()+" não pode ser grupo.");
					}
					if (pre.getBe051data() == null) {
						throw new ValidacaoException("Necessário informar a data do serviço "+servico.getBe01codigo()+".");
					}
					// Only entries without an id are checked. They are blocked when the send has
					// no expected return, or when its expected return falls on or after the entry
					// date. A return on 10/05 blocks entries on 09/05 and 10/05 but allows 11/05.
					if (pre.getBe051id() == null && envioSemRetorno != null && 
							(envioSemRetorno.getBe101dtprevret() == null || 
							envioSemRetorno.getBe101dtprevret().compareTo(pre.getBe051data()) >= 0)) {
						throw new ValidacaoException(
								"O serviço "+servico.getBe01codigo()+
								" não pode ser agendado para "+sdf.format(pre.getBe051data())+
								" pois o bem foi enviado à assistência técnica. "+
								(envioSemRetorno.getBe101dtprevret() == null ? 
										"Sem previsão de retorno." : 
											"Previsão de retorno: "+sdf.format(envioSemRetorno.getBe101dtprevret())));
					}
					// The key joins the date's default string form with the service code, so a
					// repeat is a matching date value plus a matching code.
					String key = pre.getBe051data()+"/"+servico.getBe01codigo();
					if (set.size() > 0 && set.contains(key)) {
						throw new ValidacaoException("O serviço "+servico.getBe01codigo()+" está se repetindo no dia "+sdf.format(pre.getBe051data())+".");
					} else {
						set.add(key);
					}
				}
			}
			// Stamps the last-change user and date just before saving.
			agenda.setBe05du(MetodosDiversos.getDataUsrUltimaAlteracao());
			agendaDao.saveOrUpdate(agenda);
			transaction.commit();
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	
}
