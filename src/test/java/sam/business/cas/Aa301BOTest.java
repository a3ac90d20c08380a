/*
 * Saves one user's parameters through Aa301BO.salvarParametros and checks both what was stored and
 * the ValidacaoException message for each rejected screen. tela builds the screen rows, gravados
 * renders the stored rows as code=content, and recusa captures a rejection message. The single
 * test runs its steps in order, because each gravados assertion depends on the saves before it.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;

public class Aa301BOTest {

	static Aa30 usuario;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// The login is "P" followed by up to six digits taken from SistemaTeste.unico().
		String login = "P" + SistemaTeste.unico() % 1000000;
		SistemaTeste.usuario(login, "x", null);
		usuario = RootDAO.factory.getAa30DAO().findByUniqueKey(login);
	}

	/** linhas (código, conteúdo) com os parâmetros de usuário do Aa301 */
	static MultiMap tela(String... codigoConteudo) {
		// Arguments must come in code/content pairs, and a trailing code with no content runs past
		// the array. Each row carries the prefixed code, the raw content and the Aa301.parametros
		// entry looked up by the bare code.
		MultiMap m = new MultiMap("Codigo, Conteudo, Parametro");
		for (int i = 0; i < codigoConteudo.length; i += 2)
			m.addRow("AA301-" + codigoConteudo[i], codigoConteudo[i + 1], Aa301.parametros.get(codigoConteudo[i]));
		return m;
	}

	static String gravados() {
		// The rows are not sorted here, so the expected strings follow the order that findByUser
		// returns.
		return RootDAO.factory.getAa301DAO().findByUser(usuario.getAa30id()).stream().map(p -> p.getAa301ccp() + "=" + p.getAa301conteudo()).collect(Collectors.joining(" "));
	}

	static String recusa(MultiMap m) {
		return assertThrows(ValidacaoException.class, () -> ProcessoMultitec.factory.getAa301BO().salvarParametros(usuario, m)).getMessage();
	}

	/** parâmetros do usuário: conteúdo validado pelo tipo e intervalo; gravar troca todos os do usuário; opcional vazio não fica gravado */
	@Test
	public void salvarParametrosDoUsuario() throws Exception {
		Aa301BO bo = ProcessoMultitec.factory.getAa301BO();
		// CONTACORRENTELOCAL with null content is accepted and not stored, so only two pairs are
		// read back.
		bo.salvarParametros(usuario, tela("ACESSOCLI", "1", "PERCFATPC", "12.5", "CONTACORRENTELOCAL", null));
		assertEquals("ACESSOCLI=1 PERCFATPC=12.5", gravados());
		// Each rejection shows a different rule: 100.5 fails the range, "doze" fails the numeric
		// type, "12345" exceeds four characters and a null ACESSOCLI breaks the required rule.
		assertEquals("O conteúdo do parâmetro AA301-PERCFATPC está fora do intervalo obrigatório.", recusa(tela("PERCFATPC", "100.5")));
		assertEquals("O conteúdo do parâmetro AA301-PERCFATPC deve ser do tipo numérico.", recusa(tela("PERCFATPC", "doze")));
		assertEquals("O conteúdo do parâmetro AA301-CONTACORRENTELOCAL deve ter até 4 caracteres.", recusa(tela("CONTACORRENTELOCAL", "12345")));
		assertEquals("O parâmetro AA301-ACESSOCLI é obrigatório.", recusa(tela("ACESSOCLI", null)));
		// The rejected saves left the earlier values as they were.
		assertEquals("ACESSOCLI=1 PERCFATPC=12.5", gravados());
		// A successful save replaces all of the user's parameters, so PERCFATPC, absent from this
		// screen, disappears; "0001" keeps its leading zeros.
		bo.salvarParametros(usuario, tela("ACESSOCLI", "0", "CONTACORRENTELOCAL", "0001"));
		assertEquals("ACESSOCLI=0 CONTACORRENTELOCAL=0001", gravados());
	}
}
