/*
 * Authenticates a login. The user is loaded by login and rejected when missing, or when its
 * inactivation date and time is not after now. The stored password value must then equal
 * criptografa applied to the upper-cased login followed by the typed password.
 */
package sam.business.cas;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecWarning;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;

public class CAS0150BO extends ProcessoMultitec {
	
	public Aa30 validaUsuario(String login, char[] senha) throws Exception {
		Aa30 user = RootDAO.factory.getAa30DAO().findByUserWithParametros(login);
		if (user == null) // usuário inexistente
			throw new MultitecWarning("Usuário inválido");

		// data de inativação comparada incluindo a hora
		if (user.getAa30di() != null && user.getAa30di().compareTo(new Date()) <= 0)
			throw new MultitecWarning("Usuário está inativo");

		String novaSenhaDigitaca = MetodosDiversos.criptografa(login.toUpperCase() + new String(senha));
		if (!user.getAa30senha().equals(novaSenhaDigitaca))
		{
			throw new MultitecWarning("Senha inválida");
		}

		return user;
	}
}
