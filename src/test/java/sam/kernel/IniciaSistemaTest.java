package sam.kernel;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Date;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.BancoTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.MultitecWarning;
import sam.kernel.exceptions.ValidacaoException;
import sam.util.MetodosDiversos;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa652;
import sam.business.cgs.Ab01BO;

/** Os passos da partida, a partir do que vem depois da validação de licença. */
class IniciaSistemaTest {

	static IniciaSistema sistema;

	@BeforeAll
	static void partida() throws Exception {
		BancoTeste.iniciar();
		sistema = new IniciaSistema(config(BancoTeste.banco()));
		sistema.criaFabricas();
		sistema.conectaBanco();
		Aa65 empresa = new Aa65();
		empresa.setAa65codigo("01");
		empresa.setAa65na("EMPRESA TESTE");
		RootDAO.factory.getAa65DAO().save(empresa);
		usuario("ATIVO", "segredo", null);
		usuario("INATIVO", "segredo", new Date(System.currentTimeMillis() - 86400000L));
		Aa652 centralizadora = new Aa652();
		centralizadora.setAa65ByAa652empresa(empresa);
		centralizadora.setAa652tabela("AB01");
		centralizadora.setAa65ByAa652ec(empresa);
		RootDAO.factory.getAa652DAO().save(centralizadora);
	}

	static Properties config(String banco) {
		Properties config = new Properties();
		config.setProperty("banco", banco);
		config.setProperty("servidor", BancoTeste.servidor());
		config.setProperty("usuario", "postgres");
		return config;
	}

	static void usuario(String login, String senha, Date inativo) throws Exception {
		Aa30 aa30 = new Aa30();
		aa30.setAa30user(login);
		aa30.setAa30senha(MetodosDiversos.criptografa(login + senha));
		aa30.setAa30di(inativo);
		RootDAO.factory.getAa30DAO().save(aa30);
	}

	@Test
	void loginCarregaUsuarioEEmpresa() throws Exception {
		sistema.login("ativo", "segredo", "01");
		assertEquals("ATIVO", VariaveisDoSistemaVO.getInstance().getUsuarioLogado().getAa30user());
		assertEquals("01", VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65codigo());
	}

	@Test
	void senhaErradaEUsuarioInativoSaoRecusados() {
		assertEquals("Senha inválida", assertThrows(MultitecWarning.class, () -> sistema.login("ativo", "errada", "01")).getMessage());
		assertEquals("Usuário está inativo", assertThrows(MultitecWarning.class, () -> sistema.login("inativo", "segredo", "01")).getMessage());
	}

	@Test
	void bancoSemAa10NaoEstaPreparado() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + BancoTeste.servidor() + "/postgres", "postgres", "")) {
			c.createStatement().execute("DROP DATABASE IF EXISTS samvazio");
			c.createStatement().execute("CREATE DATABASE samvazio");
		}
		IniciaSistema vazio = new IniciaSistema(config("samvazio"));
		try {
			ValidacaoException e = assertThrows(ValidacaoException.class, vazio::conectaBanco);
			assertEquals("O Banco de Dados selecionado não está preparado para o SAM.", e.getMessage());
		} finally {
			sistema = new IniciaSistema(config(BancoTeste.banco()));
			sistema.conectaBanco();
		}
	}

	@Test
	void bancoSemLicencaParaNaValidacao() {
		assertThrows(ValidacaoException.class, sistema::validaLicenca);
	}

	@Test
	void fabricaEntregaCadaObjetoDeNegocio() throws Exception {
		sistema.login("ativo", "segredo", "01");
		Ab01BO parametros = ProcessoMultitec.factory.getAb01BO();
		parametros.salvarParametros(parametros.getAllParametros());
		for (Method getter : ProcessoMultitec.factory.getClass().getMethods()) {
			if (getter.getName().startsWith("get") && getter.getParameterCount() == 0 && getter.getDeclaringClass() != Object.class) {
				assertNotNull(getter.invoke(ProcessoMultitec.factory), getter.getName());
			}
		}
	}
}
