/*
 * Checks system start-up from the step after licence validation, using the test installation that
 * SistemaTeste.instalar builds once and shares through one IniciaSistema. It covers login of an
 * active user, a wrong password and an inactive user, and the refusal of an empty database. It
 * also checks that licence validation fails without licence data and that every factory getter
 * returns an object. Login changes the global VariaveisDoSistemaVO session, so a test that logs in
 * as someone else logs back in as ADMIN.
 */
package sam.kernel;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.BancoTeste;
import sam.kernel.exceptions.MultitecWarning;
import sam.kernel.exceptions.ValidacaoException;
import sam.vo.VariaveisDoSistemaVO;

/** Os passos da partida, a partir do que vem depois da validação de licença. */
class IniciaSistemaTest {

	static IniciaSistema sistema;

	@BeforeAll
	static void partida() throws Exception {
		sistema = SistemaTeste.instalar();
		SistemaTeste.usuario("ATIVO", "segredo", null);
		// INATIVO gets an inactivation date one day (86400000 ms) in the past, which login must
		// refuse; ATIVO has none.
		SistemaTeste.usuario("INATIVO", "segredo", new Date(System.currentTimeMillis() - 86400000L));
	}

	@Test
	void loginCarregaUsuarioEEmpresa() throws Exception {
		// The login is typed in lower case while the stored user is ATIVO, so the lookup must
		// match it anyway.
		sistema.login("ativo", "segredo", "01");
		assertEquals("ATIVO", VariaveisDoSistemaVO.getInstance().getUsuarioLogado().getAa30user());
		assertEquals("01", VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65codigo());
		// Restores the ADMIN session that instalar leaves active, since the logged user and
		// company are global.
		sistema.login("admin", "admin", "01");
	}

	@Test
	void senhaErradaEUsuarioInativoSaoRecusados() {
		assertEquals("Senha inválida", assertThrows(MultitecWarning.class, () -> sistema.login("ativo", "errada", "01")).getMessage());
		assertEquals("Usuário está inativo", assertThrows(MultitecWarning.class, () -> sistema.login("inativo", "segredo", "01")).getMessage());
	}

	@Test
	void bancoSemAa10NaoEstaPreparado() throws Exception {
		// Uses the postgres maintenance database to drop and recreate an empty sibling named after
		// the test database plus _vazio, so every run starts from a new empty database.
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + BancoTeste.servidor() + "/postgres", "postgres", "")) {
			c.createStatement().execute("DROP DATABASE IF EXISTS " + BancoTeste.banco() + "_vazio");
			c.createStatement().execute("CREATE DATABASE " + BancoTeste.banco() + "_vazio");
		}
		try {
			// conectaBanco on the empty database must refuse with ValidacaoException.
			ValidacaoException e = assertThrows(ValidacaoException.class, new IniciaSistema(SistemaTeste.config(BancoTeste.banco() + "_vazio"))::conectaBanco);
			assertEquals("O Banco de Dados selecionado não está preparado para o SAM.", e.getMessage());
		} finally {
			// Reconnects to the test database whatever the outcome, so that later tests do not run
			// against the empty one.
			new IniciaSistema(SistemaTeste.config(BancoTeste.banco())).conectaBanco();
		}
	}

	@Test
	void bancoSemLicencaParaNaValidacao() {
		// The test database holds no licence data; only the start of the message is compared.
		assertTrue(assertThrows(ValidacaoException.class, sistema::validaLicenca).getMessage().startsWith("Não foi possivel encontrar as informações referentes à Licença"));
	}

	@Test
	void fabricaEntregaCadaObjetoDeNegocio() throws Exception {
		for (Method getter : ProcessoMultitec.factory.getClass().getMethods()) {
			// Every public no-argument get method that Object does not declare, so not getClass,
			// must return non-null; the getter name serves as the failure message.
			if (getter.getName().startsWith("get") && getter.getParameterCount() == 0 && getter.getDeclaringClass() != Object.class) {
				assertNotNull(getter.invoke(ProcessoMultitec.factory), getter.getName());
			}
		}
	}
}
