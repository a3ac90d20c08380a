package sam.business.cas;

import java.sql.Time;
import java.util.Date;

import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa38DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa38;

public class Aa38BO extends ProcessoMultitec
{
	private Aa30DAO aa30Dao = RootDAO.factory.getAa30DAO();

	/**
	 * Cria uma mensagem na agenda do usuário logado
	 * 
	 * @param mensagem
	 * @throws Exception
	 */
	public void criarMensagemAgendaUsuario(String mensagem) throws Exception
	{
		// The logged-in user is both the owner and the author of this message.
		Aa38DAO aa38Dao = RootDAO.factory.getAa38DAO();
		Aa38 aadi = new Aa38();
		aadi.setAa30ByAa38user(getVariaveisDoSistema().getUsuarioLogado());
		aadi.setAa38data(new Date());
		// The date and time are taken from two separate clock reads, so they can differ slightly
		// across midnight.
		aadi.setAa38hora(new Time(new Date().getTime()));
		aadi.setAa30ByAa38autor(getVariaveisDoSistema().getUsuarioLogado());
		aadi.setAa38msg(mensagem);
		
		aa38Dao.saveOrUpdate(aadi);
	}

	/**
	 * Cria uma mensagem na agenda de um determinado usuário especificado pelo login
	 * 
	 * @param mensagem
	 * @param login
	 * @throws Exception
	 */
	public void criarMensagemAgendaUsuario(String mensagem, String login) throws Exception
	{
		// A login that is not found gives null here, and the message is saved with no owner unless
		// the DAO rejects it.
		Aa30 usuario = aa30Dao.findByUniqueKey(login);
		criarMensagemAgendaUsuario(mensagem, usuario);
	}

	/**
	 * Cria uma mensagem na agenda de um determinado usuário especificado pelo aa30id
	 * 
	 * @param mensagem
	 * @param aa30id
	 * @throws Exception
	 */
	public void criarMensagemAgendaUsuario(String mensagem, Long aa30id) throws Exception
	{
		Aa30 usuario = aa30Dao.get(aa30id);
		criarMensagemAgendaUsuario(mensagem, usuario);
	}

	/**
	 * Cria uma mensagem na agenda de um determinado usuário
	 * 
	 * @param mensagem
	 * @param usuario
	 * @throws Exception
	 */
	public void criarMensagemAgendaUsuario(String mensagem, Aa30 usuario) throws Exception
	{
		Aa38DAO aa38Dao = RootDAO.factory.getAa38DAO();
		Aa38 aadi = new Aa38();
		aadi.setAa30ByAa38user(usuario);
		aadi.setAa38data(new Date());
		aadi.setAa38hora(new Time(new Date().getTime()));
		// Whatever user is targeted, the author is always the logged-in user.
		aadi.setAa30ByAa38autor(getVariaveisDoSistema().getUsuarioLogado());
		aadi.setAa38msg(mensagem);
		
		aa38Dao.saveOrUpdate(aadi);
	}
}
