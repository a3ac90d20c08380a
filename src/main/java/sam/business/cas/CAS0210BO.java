/*
 * Sends a test e-mail through the given account (Aa48) to that account's own address. The body
 * states the send time and the logged-in user's name, so the account's mail settings can be
 * checked.
 */
package sam.business.cas;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.mail.EmailException;

import sam.business.kernel.Email;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.vo.cadastro.Aa48;

public class CAS0210BO
	extends ProcessoMultitec
{
	public void enviarEmailTeste(Aa48 conta)
		throws ValidacaoException, Exception
	{
		Email email;
		
		try
		{
			email = new Email(conta);
			email.setAssunto("E-mail Teste SAM");
			/*
			 * Corpo da mensagem
			 */
			email.setCorpoMsg("E-mail de teste enviado pelo SAM.<br>Data/Hora: "
									  + new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss").format(new Date())
									  + ".<br>Através da tarefa CAS0210.<br>Usuário logado: "
									  + this.getVariaveisDoSistema().getUsuarioLogado().getAa30nome()
									  + ".");
			email.setEmailDestinoPara(conta.getAa48email());
			
			email.enviar();
		}
		catch (EmailException e)
		{
			// Mail delivery failures become a ValidacaoException carrying the mail library's
			// message; any other exception passes through unchanged.
			throw new ValidacaoException("Problema ao enviar email de teste pelo SAM.\n" + e.getMessage());
		}
	}
}
