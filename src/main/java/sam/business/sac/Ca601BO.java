/*
 * Records one contact entry (Ca601) on a follow-up (Ca60) for an entity and subject. criarContato
 * first checks dates and required fields without touching the database. It then opens a
 * transaction, reuses the follow-up still open for that entity and subject or builds a new one,
 * attaches the entry and saves the follow-up. Failures roll back and are rethrown, and the session
 * is closed in finally.
 */
package sam.business.sac;

import java.sql.Time;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.Ca60DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import sam.vo.cadastro.Aa30;
import cadastro.Ab80;
import sam.vo.sac.Ca50;
import sam.vo.sac.Ca51;
import sam.vo.sac.Ca60;
import sam.vo.sac.Ca601;

public class Ca601BO extends ProcessoMultitec
{
	/**
	 * Taken from the shared DAO factory at construction and used for both the lookup and the save.
	 */
	private Ca60DAO	ca60Dao	= RootDAO.factory.getCa60DAO();

	public Ca601BO()
	{}

	/**
	 * Grava um atendimento.
	 * 
	 * @param entidade
	 * @param assunto
	 * @param assuntoAcompanhamento
	 * @param usuario
	 * @param data
	 * @param hora
	 * @param contato
	 * @param contatoPor
	 * @param detalhe
	 * @param dtProxEntrContato
	 * @param encerramento
	 * @throws Exception
	 * @throws ValidacaoCadastroException 
	 * @throws UniqueConstraintException 
	 */
	public void criarContato(Ab80 entidade, Ca50 assunto,Ca50 assuntoAcompanhamento, Aa30 usuario, Date data,
			Time hora, String contato,Ca51 contatoPor, String detalhe,Date dtProxEntrContato, Date encerramento) throws Exception, ValidacaoCadastroException, UniqueConstraintException
	{
		Transaction trans = null;

		try
		{
			
			// compareTo below zero means strictly earlier, so a next-contact date equal to the
			// contact date is accepted.
			if(dtProxEntrContato != null && dtProxEntrContato.compareTo(data) < 0)
			{
				throw new ValidacaoCadastroException("A data para o próximo contato é menor que a data do acompanhamento.", "ca601dtprox");
			}
			
			if(encerramento != null && encerramento.compareTo(data) < 0)
			{
				throw new ValidacaoCadastroException("A data para o encerramento é menor que a data do acompanhamento.", "ca60enc");
			}
			
			if(entidade.getAa80() == null)
			{
				throw new ValidacaoCadastroException("Necessário informar a entidade.", "ca60ent");
			}
			
			if(assunto.getCa50codigo() == null)
			{
				throw new ValidacaoCadastroException("Necessário informar o assunto da entidade.", "ca60assunto");
			}

			// Subject codes shorter than five characters count as groups and are refused; e.g. a
			// 2-character code fails and a 5-character one passes. A null follow-up subject skips
			// this check.
			if(assuntoAcompanhamento != null && assuntoAcompanhamento.getCa50codigo().length() < 5)
			{
				throw new ValidacaoCadastroException("Assunto do acompanhamento não pode ser grupo.", "ca60assunto");
			}
			
			// The transaction opens only after every input check has passed, so those rejections
			// reach the catch blocks while trans is still null.
			trans = super.openTransaction();
			trans.beginTransaction();
			
			// Busca o acompanhamento
			Ca60 acompanhamento = this.ca60Dao.findByEntAndAssuntoEmAberto(entidade.getAb80id(), assunto.getCa50id());
			
			//Cria novo acompanhamento
			if(acompanhamento == null)
			{
				acompanhamento = new Ca60();
				acompanhamento.setAb80(entidade);
				acompanhamento.setCa50(assunto);
				acompanhamento.setCa60data(data);
				acompanhamento.setCa60enc(encerramento);
				acompanhamento.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(acompanhamento.getNomeEmpCentralizadora()));					
			}
			else
			{
				// An existing follow-up has its date, closing date and centralizing company
				// replaced by the current values; a null closing date overwrites an earlier one.
				acompanhamento.setCa60data(data);
				acompanhamento.setCa60enc(encerramento);
				acompanhamento.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(acompanhamento.getNomeEmpCentralizadora()));					
			}
			
			//Inclui o item do atendimento
			Ca601 ca601 = new Ca601();
			ca601.setCa601data(data);
			ca601.setCa601hora(hora);
			ca601.setAa30(usuario);
			ca601.setCa601contato(contato);
			ca601.setCa50(assuntoAcompanhamento);
			ca601.setCa51(contatoPor);
			ca601.setCa601detalhe(detalhe);
			ca601.setCa601dtprox(dtProxEntrContato);
			
			// The entry is attached to the parent here, and only the parent is passed to
			// saveOrUpdate below.
			acompanhamento.addToCa601s(ca601);			
			
			this.ca60Dao.saveOrUpdate(acompanhamento);
			
			RootDAO.commit(trans);			
		}
		catch (ValidacaoCadastroException e)
		{
			RootDAO.rollback(trans);			
			throw e;
		}
		catch (Exception e)
		{
			RootDAO.rollback(trans);

			throw e;
		}
		finally
		{
			RootDAO.closeSession(trans);
		}
	}

}
