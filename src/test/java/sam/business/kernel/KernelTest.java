/*
 * Exercises the startup and session services against the PostgreSQL test database: connecting,
 * switching the logged user, building list-screen filters, creating and dropping custom columns,
 * saving a CEP address chain and running a stored consistency script. Every test reads or changes
 * the singleton VariaveisDoSistemaVO. Tests that swap the connection or the user restore it in
 * finally blocks, so later tests still run against the SAM database as the original admin. The
 * custom-field test checks its effect straight through JDBC and information_schema, using the
 * colunas helper rather than the ORM.
 */
package sam.business.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.BancoTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import cadastro.Ab05;
import sam.dao.cgs.Ab05DAO;
import sam.types.ConnectionBroken;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.ComandoCustomizadoVO;
import sam.vo.cadastro.Aa291;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;

/** A partida do sistema: banco, sessão do usuário e os filtros das telas de listagem. */
public class KernelTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/** conectar ao banco (InicializaBancoDadosBO): um banco sem as tabelas do SAM é recusado; o do SAM conecta */
	@Test
	public void conectarAoBanco() throws Exception {
		InicializaBancoDadosBO bo = ProcessoMultitec.factory.getInicializaBancoDadosBO();
		// The SAM connection is built before the failing attempt so that the finally block can
		// reconnect to it whatever the refused attempt leaves behind.
		ConnectionBroken sam = new ConnectionBroken("Postgre", BancoTeste.banco(), BancoTeste.servidor(), "postgres", "");
		try {
			// The "postgres" database on the same server lacks the SAM tables, so conectaBDSAM
			// must throw ValidacaoException with this exact message.
			assertEquals("O Banco de Dados selecionado não está preparado para o SAM.",
					assertThrows(ValidacaoException.class, () -> bo.conectaBDSAM(new ConnectionBroken("Postgre", "postgres", BancoTeste.servidor(), "postgres", ""))).getMessage());
		} finally {
			bo.conectaBDSAM(sam);
		}
		// After reconnecting, a DAO from the root factory must find its table, which shows the
		// factory is pointing at the SAM database again.
		assertTrue(RootDAO.factory.getAa10DAO().bancoPossuiTabela());
	}

	/** sessão do usuário (VariaveisDoSistemaBO): o usuário passa a ser o logado e as tabelas centralizadas filtram pela empresa */
	@Test
	public void carregarSessaoDoUsuario() throws Exception {
		// The current user and company are kept so that the finally block can put them back.
		// executarConsistencia in this class expects the logged user to be ADMIN.
		Aa30 admin = VariaveisDoSistemaVO.getInstance().getUsuarioLogado();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		SistemaTeste.usuario("SESSAO", "x", null);
		Aa30 outro = RootDAO.factory.getAa30DAO().findByUniqueKey("SESSAO");
		VariaveisDoSistemaBO bo = ProcessoMultitec.factory.getVariaveisDoSistemaBO();
		try {
			// Loading the restrictions of another user makes that user the logged one in the
			// singleton and rebuilds the per-table company filters. The company passed in is
			// unchanged, here code "01".
			bo.carregarRestricoesUsusario(outro, empresa);
			assertEquals("SESSAO", VariaveisDoSistemaVO.getInstance().getUsuarioLogado().getAa30user());
			assertEquals("01", VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65codigo());
			// The filter stored under key "EB" is a where fragment, and it must mention the active
			// company's id.
			String filtro = (String) VariaveisDoSistemaVO.getInstance().getWhereEmpresa().get("EB");
			assertTrue(filtro != null && filtro.contains(String.valueOf(empresa.getAa65id())), filtro);
		} finally {
			bo.carregarRestricoesUsusario(admin, empresa);
		}
	}

	/** filtros da tela de listagem (TelaListarBO): texto em maiúsculas, faixas, listas, e os valores convertidos pelo tipo do campo */
	@Test
	public void filtrosDaListagem() throws Exception {
		TelaListarBO bo = new TelaListarBO();
		// The last argument numbers the bind parameter, so 1 gives :atbt1. With "Iniciado em" on a
		// "$" field, the column is wrapped in Upper and the value is upper-cased with a trailing
		// %: "caf" binds as CAF%.
		ParametrosWhere w = bo.createWhereFiltro("ab50descr", "caf", "$", "Iniciado em", 1);
		assertEquals(" Upper(ab50descr) like :atbt1 CAF%", w.getWhere() + " " + w.getParametros().get("atbt1"));
		// With "Entre", the value is split on ';' into two parameters, suffixed p1 and p2. The "D"
		// type parses each part as day/month/year.
		w = bo.createWhereFiltro("ea01dtemis", "01/03/2024;31/03/2024", "D", "Entre", 2);
		assertEquals("ea01dtemis  Between :atbt2p1 And :atbt2p2", w.getWhere());
		// GregorianCalendar months are zero-based, so 2 is March and this is the Date that
		// "31/03/2024" must parse to.
		assertEquals(new GregorianCalendar(2024, 2, 31).getTime(), w.getParametros().get("atbt2p2"));
		// With "Pertence", the value is split on ';', each part is upper-cased, and the whole list
		// binds under a single name, atbt3.
		w = bo.createWhereFiltro("ab15codigo", "nf;nfe", "$", "Pertence", 3);
		assertEquals(List.of("NF", "NFE"), w.getParametros().get("atbt3"));
		// A "%" field with ">=" binds the value under :atbt4, and it prints as 15.
		w = bo.createWhereFiltro("ea01num", "15", "%", ">=", 4);
		assertEquals("ea01num >= :atbt4 15", w.getWhere() + " " + w.getParametros().get("atbt4"));
		// The "Dia" operator accepts only 01 to 31, so 32 raises MultitecRuntimeException. The
		// expected message keeps its trailing space.
		assertEquals("Para o operador 'Dia' é necessário informar um numero entre 01 e 31 ",
				assertThrows(MultitecRuntimeException.class, () -> bo.createWhereFiltro("ea01dtemis", "32", "D", "Dia", 5)).getMessage());
	}

	/** campos customizados (CamposCustomizadosBO): a tabela auxiliar do cadastro com as colunas pedidas, uma coluna excluída e, por fim, a tabela */
	@Test
	public void camposCustomizados() throws Exception {
		CamposCustomizadosBO bo = ProcessoMultitec.factory.getCamposCustomizadosBO();
		// One call carries the table creation followed by three column creations for Ab19. Each
		// column's name, type and size come from an Aa291 built by campo.
		bo.executarComandos(List.of(new ComandoCustomizadoVO(ComandoCustomizadoVO.TipoComando.CREATE_TABLE, "Ab19", "tabela", "Ab19aux"),
				new ComandoCustomizadoVO(ComandoCustomizadoVO.TipoComando.CREATE_COLUMN, "Ab19", "cor", campo("ab19auxcor", "$", "20")),
				new ComandoCustomizadoVO(ComandoCustomizadoVO.TipoComando.CREATE_COLUMN, "Ab19", "peso", campo("ab19auxpeso", "#", "0")),
				new ComandoCustomizadoVO(ComandoCustomizadoVO.TipoComando.CREATE_COLUMN, "Ab19", "inicio", campo("ab19auxinicio", "D", "0"))), "Ab19");
		// Columns are listed by name. ab19auxfk was not requested, yet it appears as bigint
		// alongside the three asked for. Only the "$" column of size 20 has a maximum length; the
		// others print null for it.
		assertEquals("ab19auxcor character varying 20, ab19auxfk bigint null, ab19auxinicio date null, ab19auxpeso numeric null", colunas());
		// The drop is given the table key in lower case and still removes only the peso column.
		bo.executarComandos(List.of(new ComandoCustomizadoVO(ComandoCustomizadoVO.TipoComando.DROP_COLUMN, "Ab19", "peso", campo("ab19auxpeso", "#", "0"))), "ab19");
		assertEquals("ab19auxcor character varying 20, ab19auxfk bigint null, ab19auxinicio date null", colunas());
		bo.executarComandos(List.of(new ComandoCustomizadoVO(ComandoCustomizadoVO.TipoComando.DROP_TABLE, "Ab19", "tabela", "Ab19aux")), "Ab19");
		// Once the table is dropped, information_schema returns no rows, and joining an empty list
		// gives "".
		assertEquals("", colunas());
	}

	/**
	 * Builds the column description that the custom-field commands read: name, type code, size
	 * parsed into a Decimal, and aa291requerido set to 0.
	 */
	static Aa291 campo(String nome, String tipo, String tamanho) {
		Aa291 c = new Aa291();
		c.setAa291nome(nome);
		c.setAa291tipo(tipo);
		c.setAa291tamanho(new Decimal(tamanho));
		c.setAa291requerido(0);
		return c;
	}

	/**
	 * Opens its own JDBC connection to the same server and database as BancoTeste, and renders
	 * each column of ab19aux as "name type length", sorted by name and joined with ", ". The
	 * lower-case table name in the query matches, so that is how the table is stored.
	 */
	static String colunas() throws Exception {
		List<String> l = new java.util.ArrayList<>();
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + BancoTeste.servidor() + "/" + BancoTeste.banco(), "postgres", "");
				ResultSet rs = c.createStatement().executeQuery("SELECT column_name, data_type, character_maximum_length FROM information_schema.columns WHERE table_name = 'ab19aux' ORDER BY column_name")) {
			while (rs.next()) l.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
		}
		return String.join(", ", l);
	}

	/** endereços da consulta de CEP (ConsultaCepBO): o estado, o município dele e o CEP do município ficam gravados e ligados */
	@Test
	public void gravarEnderecoDoCep() throws Exception {
		// Each record is saved before the one that points to it: state, then municipality, then
		// CEP. That way each gravar call receives a parent that has already been persisted.
		ConsultaCepBO bo = ProcessoMultitec.factory.getConsultaCepBO();
		Aa60 sc = new Aa60();
		sc.setAa60uf("SC");
		sc.setAa60nome("SANTA CATARINA");
		bo.gravarAa60(sc);
		Aa601 blumenau = new Aa601();
		blumenau.setAa60(sc);
		blumenau.setAa601nome("BLUMENAU");
		bo.gravarAa601(blumenau);
		Aa62 cep = new Aa62();
		cep.setAa601(blumenau);
		cep.setAa62cep("89010000");
		cep.setAa62endereco("RUA XV DE NOVEMBRO");
		bo.gravarAa62(cep);
		// Reloads the CEP by the id that was set on save, then walks its links up to the state.
		// This proves that both references were stored.
		Aa62 gravado = RootDAO.factory.getAa62DAO().get(cep.getAa62id());
		assertEquals("89010000 RUA XV DE NOVEMBRO BLUMENAU SC", gravado.getAa62cep() + " " + gravado.getAa62endereco() + " " + gravado.getAa601().getAa601nome() + " "
				+ gravado.getAa601().getAa60().getAa60uf());
	}

	/** consistência do cadastro (ConsistenciaBO): o script gravado recebe as entidades da tela e devolve as mensagens pelo tipo pedido */
	@Test
	public void executarConsistencia() throws Exception {
		Ab05 regra = new Ab05();
		regra.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		regra.setAb05codigo("USR");
		// The script reads the screen entities by table name (aa30, aa65). For ADMIN it calls
		// consInterromper with a built message; for anyone else it calls consContinuar.
		regra.setAb05scriptcomp("if (aa30.getAa30user() == 'ADMIN') consInterromper('usuario ' + aa30.getAa30user() + ' na empresa ' + aa65.getAa65codigo()) else consContinuar('ok')");
		new Ab05DAO().save(regra);
		ConsistenciaBO bo = ProcessoMultitec.factory.getConsistenciaBO();
		// The array is sized by getTabelasConsistencia, and positions follow that list: the
		// company goes at 0 and the user at 1, which the script sees as aa65 and aa30.
		Object[] entidades = new Object[bo.getTabelasConsistencia().size()];
		entidades[0] = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		entidades[1] = VariaveisDoSistemaVO.getInstance().getUsuarioLogado();
		RetornoConsistencia retorno = new RetornoConsistencia();
		bo.executarConsistencia(regra.getAb05id(), retorno, entidades);
		// The logged user is ADMIN and the company code is "01", so the only interrupt message is
		// this one. The continue list stays null rather than empty.
		assertEquals(List.of("usuario ADMIN na empresa 01"), retorno.getConsInterromper());
		assertEquals(null, retorno.getConsContinuar());
	}
}
