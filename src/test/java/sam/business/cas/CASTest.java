/*
 * Tests the access-control business objects against a database installed once by
 * SistemaTeste.instalar, with two users created in the @BeforeAll method and shared by every test.
 * Each test saves its rows through small static helpers that use the RootDAO.factory DAOs. It then
 * calls a BO, taken from ProcessoMultitec.factory or, for CAS0201P3BO, constructed directly.
 * Finally it rereads the rows through the DAOs to check both what changed and what was left alone.
 * User logins and element codes get a suffix of SistemaTeste.unico() modulo 100000, so the suffix
 * has at most five digits.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Time;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import cadastro.Ab37;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa29;
import sam.vo.cadastro.Aa291;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;
import sam.vo.cadastro.Aa35;
import sam.vo.sgc.Eb07;

/** Controle de acesso do sistema: usuários, seus parâmetros, registros e logs. */
public class CASTest {

	/**
	 * The two shared users: ana is the source and bia the target of the owner transfer, and bia is
	 * the one who receives agenda messages.
	 */
	static Aa30 ana, bia;

	@BeforeAll
	static void banco() throws Exception {
		// The test system is installed first, because the users below are created and read back
		// through it.
		SistemaTeste.instalar();
		// The suffix is unico() modulo 100000. For example, a value of 1234567 gives the login
		// ANA34567.
		ana = usuario("ANA" + SistemaTeste.unico() % 100000);
		bia = usuario("BIA" + SistemaTeste.unico() % 100000);
	}

	static Aa30 usuario(String login) throws Exception {
		// Creates the user with the password segredo, which validarUsuario checks later. The third
		// argument is passed as null.
		SistemaTeste.usuario(login, "segredo", null);
		// Reads the user back by login, so the tests hold the persisted Aa30 together with its id.
		return RootDAO.factory.getAa30DAO().findByUniqueKey(login);
	}

	/** login (CAS0150): a senha confere com a gravada; senha errada é recusada */
	@Test
	public void validarUsuario() throws Exception {
		CAS0150BO bo = ProcessoMultitec.factory.getCAS0150BO();
		// The password is passed as a char array. Getting ana's id back shows that both the lookup
		// by login and the password check passed.
		assertEquals(ana.getAa30id(), bo.validaUsuario(ana.getAa30user(), "segredo".toCharArray()).getAa30id());
		// Any exception type is accepted. The test only requires that a wrong password does not
		// return normally.
		assertThrows(Exception.class, () -> bo.validaUsuario(ana.getAa30user(), "errada".toCharArray()));
	}

	/** excluir log (CAS0206): só os registros de log escolhidos saem */
	@Test
	public void excluirLog() throws Exception {
		// The two log rows have different users and different tasks, so the check shows that
		// deletion goes by id alone.
		Aa35 a = log(ana, "CAS0201"), b = log(bia, "SGC0301");
		ProcessoMultitec.factory.getCAS0206BO().excluirLog(List.of(a.getAa35id()));
		// The DAO's get returns null for the deleted id, while b's row must still be found.
		assertNull(RootDAO.factory.getAa35DAO().get(a.getAa35id()));
		assertNotNull(RootDAO.factory.getAa35DAO().get(b.getAa35id()));
	}

	/**
	 * Saves one log row for the user, dated and timed now, with access type I. The saved object is
	 * returned so callers can use its id.
	 */
	static Aa35 log(Aa30 usuario, String tarefa) throws Exception {
		Aa35 l = new Aa35();
		l.setAa30(usuario);
		l.setAa35data(new Date());
		l.setAa35hora(new Time(System.currentTimeMillis()));
		l.setAa35tarefa(tarefa);
		l.setAa35tipoaces("I");
		RootDAO.factory.getAa35DAO().save(l);
		return l;
	}

	/** transferir dono de registro (CAS0201P2): nas tabelas que o dicionário marca com dono, os registros de um usuário passam ao outro */
	@Test
	public void transferirDonoDeRegistro() throws Exception {
		Aa12 lotes = new Aa12();
		lotes.setAa12nome("Eb07");
		// Setting the owner flag to 1 puts the Eb07 table among those the transfer walks.
		lotes.setAa12requerdn(1);
		RootDAO.factory.getAa12DAO().save(lotes);
		// Two lotes start with ana and one already belongs to bia, so the check covers both moved
		// rows and a row whose owner stays the same.
		Eb07 l1 = lote("DONO1", ana), l2 = lote("DONO2", ana), l3 = lote("DONO3", bia);
		CAS0201P2BO bo = ProcessoMultitec.factory.getCAS0201P2BO();
		bo.transferirDonoRegistro(ana, bia);
		// Each lote is reread from the DAO, so the assertion sees the stored owner and not the
		// in-memory object.
		for (Eb07 l : List.of(l1, l2, l3))
			assertEquals(bia.getAa30id(), RootDAO.factory.getEb07DAO().get(l.getEb07id()).getAa30().getAa30id());
		// Using the same user as source and target raises ValidacaoException, and its exact
		// message is compared.
		assertEquals("Usuário destino não pode ser igual usuário origem.", assertThrows(ValidacaoException.class, () -> bo.transferirDonoRegistro(ana, ana)).getMessage());
	}

	static Eb07 lote(String codigo, Aa30 dono) throws Exception {
		Eb07 l = new Eb07();
		// Builds a lote for the active company with the given code, a zero Decimal and the given
		// owner. The remaining positional arguments are fixed values.
		l.comporEntidade(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva(), codigo, new Date(), new Decimal(0), 1, 0, new Date(), "TESTE", dono, null, 0);
		RootDAO.factory.getEb07DAO().salvarEspecificoBOLoteContabil(l);
		return l;
	}

	/** alterar parâmetros de vários usuários (CAS0201P3): as linhas de cada usuário são gravadas juntas, para ele */
	@Test
	public void alterarParametrosDeUsuarios() throws Exception {
		// The column names come as one comma-separated string, and each addRow gives its values in
		// that order: code, content, parameter, user id.
		MultiMap linhas = new MultiMap("Codigo, Conteudo, Parametro, idUsuario");
		linhas.addRow("AA301-ACESSOCLI", "1", Aa301.parametros.get("ACESSOCLI"), ana.getAa30id());
		linhas.addRow("AA301-PERCFATPC", "10", Aa301.parametros.get("PERCFATPC"), ana.getAa30id());
		// bia gets the same parameter with another value, so the check proves that rows are stored
		// per user and not merged.
		linhas.addRow("AA301-ACESSOCLI", "0", Aa301.parametros.get("ACESSOCLI"), bia.getAa30id());
		new CAS0201P3BO().alterarParametros(linhas);
		// parametros() sorts the entries and joins them with spaces, so ana's two rows read
		// ACESSOCLI=1 PERCFATPC=10.
		assertEquals("ACESSOCLI=1 PERCFATPC=10", parametros(ana));
		assertEquals("ACESSOCLI=0", parametros(bia));
	}

	static String parametros(Aa30 u) {
		// Sorting makes the string independent of the order in which findByUser returns rows.
		return RootDAO.factory.getAa301DAO().findByUser(u.getAa30id()).stream().map(p -> p.getAa301ccp() + "=" + p.getAa301conteudo()).sorted().collect(Collectors.joining(" "));
	}

	/** arquivos do eSocial: gravar (CAS2001P5) e excluir os escolhidos (CAS2001) */
	@Test
	public void gravarEExcluirArquivosDoESocial() throws Exception {
		// Both events are built in memory and saved one by one. Only a is deleted, so b shows that
		// deletion is limited to the listed ids.
		Aa16 a = evento("S-1000"), b = evento("S-1005");
		ProcessoMultitec.factory.getCAS2001P5BO().salvarAa16(a);
		ProcessoMultitec.factory.getCAS2001P5BO().salvarAa16(b);
		// The stored XML must come back unchanged, as the layout wrapped in the eSocial element.
		assertEquals("<eSocial>S-1000</eSocial>", RootDAO.factory.getAa16DAO().get(a.getAa16id()).getAa16xml());
		ProcessoMultitec.factory.getCAS2001BO().excluirAa16(List.of(a.getAa16id()));
		assertNull(RootDAO.factory.getAa16DAO().get(a.getAa16id()));
		assertNotNull(RootDAO.factory.getAa16DAO().get(b.getAa16id()));
	}

	/**
	 * Builds an unsaved event for the layout, with table Aa65, status 0 and aa16tpamb 2. Its XML
	 * wraps the layout name, so each event's content differs.
	 */
	static Aa16 evento(String layout) {
		Aa16 e = new Aa16();
		e.setAa16layout(layout);
		e.setAa16tabela("Aa65");
		e.setAa16status(0);
		e.setAa16tpamb(2);
		e.setAa16xml("<eSocial>" + layout + "</eSocial>");
		return e;
	}

	/** mensagens na agenda (Aa38BO): para o usuário pelo login, pelo id ou o logado; cada uma conta na agenda dele */
	@Test
	public void mensagensNaAgenda() throws Exception {
		Aa38BO bo = ProcessoMultitec.factory.getAa38BO();
		// Three overloads are used: by login, by user id, and with no user, which targets the
		// logged-in user.
		bo.criarMensagemAgendaUsuario("REUNIAO AS 10H", bia.getAa30user());
		bo.criarMensagemAgendaUsuario("RELATORIO PRONTO", bia.getAa30id());
		bo.criarMensagemAgendaUsuario("LEMBRETE");
		// bia gets two messages from the first two calls and ana gets none. The same two false
		// flags are used in every count.
		assertEquals(2, RootDAO.factory.getAa38DAO().findQuantidadeMensagensByUser(bia.getAa30id(), false, false));
		assertEquals(0, RootDAO.factory.getAa38DAO().findQuantidadeMensagensByUser(ana.getAa30id(), false, false));
		// This check holds only while the logged-in user is not bia, whose count would then be 3.
		assertEquals(1, RootDAO.factory.getAa38DAO().findQuantidadeMensagensByUser(VariaveisDoSistemaVO.getInstance().getUsuarioLogado().getAa30id(), false, false));
	}

	/** especificações (Aa29BO): o valor validado pela regra do campo, com a mensagem dela quando falha; o JRXML com os campos da especificação */
	@Test
	public void especificacao(@TempDir Path pasta) throws Exception {
		Aa29BO bo = ProcessoMultitec.factory.getAa29BO();
		// The TEOR rule has type # and validation kind 0, with bounds written with decimal commas,
		// from 10,5 to 12,5.
		Aa291 teor = regra("TEOR", "#", 0, "10,5", "12,5");
		// 11.2 lies between 10.5 and 12.5, so null means no error. 12.6 is above 12.5, so the
		// rule's message is returned and compared exactly, spacing included.
		assertEquals(null, bo.validarRegistro(new Decimal("11.2"), teor));
		assertEquals("O campo <b>TEOR</b> deve estar entre  10,5 e 12,5", bo.validarRegistro(new Decimal("12.6"), teor));
		// The LOTE rule has only a lower bound (validation kind 6, from 100, no upper value). So
		// 100 passes and 99 gets the greater-or-equal message.
		Aa291 lote = regra("LOTE", "%", 6, "100", null);
		assertEquals(null, bo.validarRegistro(100, lote));
		assertEquals("O campo <b>LOTE</b> deve ser maior ou igual a 100", bo.validarRegistro(99, lote));
		Aa29 especificacao = new Aa29();
		especificacao.setAa29tarefa("SCQ1001");
		especificacao.setAa29tipo(1);
		teor.setAa291nome("teor");
		// TEOR is added to the specification before it is saved, so the generated JRXML has a
		// field to list.
		especificacao.addToAa291s(teor);
		RootDAO.factory.getAa29DAO().save(especificacao);
		Path arquivo = pasta.resolve("ESPEC.jrxml");
		// The JRXML is written inside the JUnit temporary directory, which JUnit removes after the
		// test.
		bo.criarArquivoJRXML(especificacao, arquivo.toString());
		// The whole generated file is the failure message, so a mismatch shows what was written.
		assertTrue(Files.readString(arquivo).contains("<field name=\"TEOR\" class=\"java.lang.String\""), Files.readString(arquivo));
	}

	/**
	 * Builds an unsaved field rule with its label and lowercase name, field type, validation kind,
	 * and from and to bounds as strings.
	 */
	static Aa291 regra(String label, String tipo, int validacao, String de, String ate) {
		Aa291 r = new Aa291();
		r.setAa291label(label);
		r.setAa291nome(label.toLowerCase());
		r.setAa291tipo(tipo);
		r.setAa291tpval(validacao);
		r.setAa291vi(de);
		r.setAa291vf(ate);
		return r;
	}

	/** relatório customizado (CAS0302): o layout do usuário preenchido pela consulta dele */
	@Test
	public void relatorioCustomizado(@TempDir Path pasta) throws Exception {
		// A minimal report source with one String field, aa30user, printed in the detail band, so
		// each query row yields one text element.
		Path fonte = pasta.resolve("USUARIOS.jrxml"), layout = pasta.resolve("USUARIOS.jasper");
		Files.writeString(fonte, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"USUARIOS\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\">"
				+ "<field name=\"aa30user\" class=\"java.lang.String\"/><detail><band height=\"14\"><textField><reportElement x=\"0\" y=\"0\" width=\"200\" height=\"14\"/>"
				+ "<textFieldExpression><![CDATA[$F{aa30user}]]></textFieldExpression></textField></band></detail></jasperReport>");
		// The source is compiled to a .jasper file first, because getRelatorioCustomizado receives
		// the compiled layout.
		JasperCompileManager.compileReportToFile(fonte.toString(), layout.toString());
		// The selected column name matches the report field. ORDER BY aa30id fixes the row order
		// that the expected list depends on.
		JasperPrint print = ProcessoMultitec.factory.getCAS0302BO().getRelatorioCustomizado(layout.toFile(), new HashMap<>(),
				"SELECT aa30user FROM aa30 WHERE aa30id IN (" + ana.getAa30id() + ", " + bia.getAa30id() + ") ORDER BY aa30id");
		// Collects the text of every JRPrintText on every page. The expected list holds exactly
		// the two logins, so no other text elements may be printed.
		assertEquals(List.of(ana.getAa30user(), bia.getAa30user()), print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList()));
	}

	/** trocar a especificação nos cadastros (CAS0303P1): os que usavam a origem passam à destino; os outros ficam */
	@Test
	public void trocarEspecificacao() throws Exception {
		// Elements on antiga should move to nova, while the element on outra should keep its
		// specification.
		Aa29 antiga = especificacao("ANTIGA"), nova = especificacao("NOVA"), outra = especificacao("OUTRA");
		Ab37 a = elemento("EL1", antiga), b = elemento("EL2", antiga), c = elemento("EL3", outra);
		ProcessoMultitec.factory.getCAS0303P1BO().trocarEspecificacaoNosCadastros(antiga.getAa29id(), nova.getAa29id());
		for (Ab37 e : List.of(a, b))
			assertEquals(nova.getAa29id(), RootDAO.factory.getAb37DAO().get(e.getAb37id()).getAa29().getAa29id());
		assertEquals(outra.getAa29id(), RootDAO.factory.getAb37DAO().get(c.getAb37id()).getAa29().getAa29id());
		// A null target specification is rejected with a ValidacaoException carrying this exact
		// message.
		assertEquals("Necessário informar a especificação destino.",
				assertThrows(ValidacaoException.class, () -> ProcessoMultitec.factory.getCAS0303P1BO().trocarEspecificacaoNosCadastros(antiga.getAa29id(), null)).getMessage());
	}

	/**
	 * Saves a specification of type 1, whose aa29tarefa holds the given text as a label.
	 */
	static Aa29 especificacao(String tarefa) throws Exception {
		Aa29 e = new Aa29();
		e.setAa29tarefa(tarefa);
		e.setAa29tipo(1);
		RootDAO.factory.getAa29DAO().save(e);
		return e;
	}

	/**
	 * Saves an element of the active company that points at the specification. Its code gets the
	 * same short numeric suffix as the logins.
	 */
	static Ab37 elemento(String codigo, Aa29 espec) throws Exception {
		Ab37 e = new Ab37();
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		e.setAb37codigo(codigo + SistemaTeste.unico() % 100000);
		e.setAa29(espec);
		RootDAO.factory.getAb37DAO().save(e);
		return e;
	}
}
