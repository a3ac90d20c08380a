/*
 * Exercises several CAS business objects against the installed database: eSocial exclusion,
 * non-periodic and periodic events, the default menu built from the licence record, test e-mails
 * sent to an SMTP server started inside the test, and the check of centralizing companies. Helpers
 * list a company's centralized tables, create companies and Aa652 centralization rows, and fill
 * the active company with the eSocial data that several tests read. Results are found by layout
 * name through Aa16DAO and counted, so each count covers every stored XML of that layout.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import cadastro.Ab20;
import java.util.Date;
import java.util.GregorianCalendar;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import sam.vo.cadastro.Aa01;
import cadastro.Ab83;
import cadastro.Ab92;
import cadastro.Ab93;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa48;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa33;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa652;

/** Jobs do CAS ainda sem teste. */
public class CASRestantesTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/**
	 * Opens its own ORM session and closes it in finally even when the query fails. It returns the
	 * company's table names in alphabetical order; the cast to List<String> is unchecked.
	 */
	static List<String> tabelas(Aa65 empresa) throws Exception {
		sam.orm.Session session = RootDAO.sessionFactory.openSession();
		try {
			sam.orm.Query q = session.createQuery("SELECT aa652tabela FROM Aa652 WHERE aa652empresa = :e ORDER BY aa652tabela");
			q.setParametro("e", empresa.getAa65id());
			return (List<String>) q.getList(sam.types.MultiSQLType.STRING);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Only the code and name are set; the name is "EMPRESA " followed by the code.
	 */
	static Aa65 empresa(String codigo) throws Exception {
		Aa65 e = new Aa65();
		e.setAa65codigo(codigo);
		e.setAa65na("EMPRESA " + codigo);
		RootDAO.factory.getAa65DAO().save(e);
		return e;
	}

	/**
	 * One row stating which company centralizes the given table for the given company.
	 */
	static void centralizar(Aa65 empresa, String tabela, Aa65 centralizadora) throws Exception {
		Aa652 a = new Aa652();
		a.setAa65ByAa652empresa(empresa);
		a.setAa652tabela(tabela);
		a.setAa65ByAa652ec(centralizadora);
		RootDAO.factory.getAa652DAO().save(a);
	}

	/**
	 * Changes and saves the shared active company. esdti of January 2023 comes back as iniValid
	 * 2023-01 in the S-1000 exclusion.
	 */
	static void empresaESocial() throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(0);
		empresa.setAa65ni("11.222.333/0001-81");
		empresa.setAa65rs("EMPRESA TESTE LTDA");
		empresa.setAa65esocial(1);
		empresa.setAa65classtrib("99");
		empresa.setAa65esdti(new GregorianCalendar(2023, 0, 1).getTime());
		RootDAO.factory.getAa65DAO().saveOrUpdate(empresa);
	}

	/** CAS2001P6BO: a exclusão (S-1020) de cada lotação do filtro, com o código e o início de validade que a lotação tinha */
	@Test
	public void eventosDeExclusao() throws Exception {
		empresaESocial();
		// Both codes start with 71, the prefix the lotação filter below matches.
		String[] codigos = { "7100001", "7100002" };
		for (String codigo : codigos) {
			Ab20 lotacao = new Ab20();
			lotacao.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			lotacao.setAb20codigo(codigo);
			lotacao.setAb20nome("LOTACAO " + codigo);
			// A start of validity in January 2024 is expected back as iniValid 2024-01.
			lotacao.setAb20esdti(new GregorianCalendar(2024, 0, 1).getTime());
			RootDAO.factory.getAb20DAO().save(lotacao);
		}
		ParametrosWhere nenhum = new ParametrosWhere();
		// The only filter with a condition is the LIKE on ab20codigo, passed next to a true flag.
		// The assertions show this yields one S-1020 per matching lotação plus one S-1000
		// exclusion.
		ProcessoMultitec.factory.getCAS2001P6BO().gerarEventosDeExclusaoDoESocial(true, false, false, nenhum, true, new ParametrosWhere("ab20codigo LIKE :c", "c", "71%"), false, nenhum, false,
				nenhum, false, nenhum, false, nenhum, null, null, 2);
		List<String> xmls = RootDAO.factory.getAa16DAO().findAa16XmlsByLayout("S1020");
		// Exactly two S-1020 are expected, and the loop then requires each code to appear in
		// exactly one of them.
		assertEquals(2, xmls.size());
		for (String codigo : codigos)
			assertEquals(1, xmls.stream().filter(x -> x.contains("<infoLotacao><exclusao><ideLotacao><codLotacao>" + codigo + "</codLotacao><iniValid>2024-01</iniValid></ideLotacao></exclusao></infoLotacao>")).count(), xmls.toString());
		// e a do empregador (S-1000), com o início de validade do seu cadastro
		xmls = RootDAO.factory.getAa16DAO().findAa16XmlsByLayout("S1000");
		assertEquals(1, xmls.size());
		assertTrue(xmls.get(0).contains("<ideEmpregador><tpInsc>1</tpInsc><nrInsc>11222333</nrInsc></ideEmpregador><infoEmpregador><exclusao><idePeriodo><iniValid>2023-01</iniValid></idePeriodo></exclusao>"), xmls.get(0));
	}

	/** CAS2001P4BO: a contribuição sindical patronal (S-1300) com um sindicato por linha e a exclusão (S-3000) do evento de um trabalhador */
	@Test
	public void eventosNaoPeriodicos() throws Exception {
		empresaESocial();
		// Each row becomes one contribSind element, in row order; the CNPJ loses its punctuation
		// and the values are written with two decimals.
		MultiMap sindicatos = new MultiMap("cnpj, tipo, valor");
		sindicatos.addRow("22.333.444/0001-05", 1, new Decimal("150.00"));
		sindicatos.addRow("33.444.555/0001-06", 2, new Decimal("80.50"));
		ParametrosWhere nenhum = new ParametrosWhere();
		Date marco = new GregorianCalendar(2024, 2, 1).getTime();
		// The event type "S-2200", the receipt number, the CPF and the NIS are the inputs expected
		// back in the S-3000, with the CPF written as digits only.
		ProcessoMultitec.factory.getCAS2001P4BO().gerarEventosNaoPeriodicosDoESocial(true, sindicatos, marco, 1, 1, false, nenhum, marco, false, false, nenhum, marco, 0, false, null, null, false,
				nenhum, marco, 0, true, "S-2200", "1.2.0000000000000000001", "123.456.789-09", "12345678901", null, 1, false, marco, 0, 0, 2);
		List<String> s1300 = RootDAO.factory.getAa16DAO().findAa16XmlsByLayout("S1300");
		assertEquals(1, s1300.size());
		assertTrue(s1300.get(0).contains("<perApur>2024-03</perApur><tpAmb>2</tpAmb>"), s1300.get(0));
		assertTrue(s1300.get(0).contains("<contribSind><cnpjSindic>22333444000105</cnpjSindic><tpContribSind>1</tpContribSind><vlrContribSind>150.00</vlrContribSind></contribSind>"
				+ "<contribSind><cnpjSindic>33444555000106</cnpjSindic><tpContribSind>2</tpContribSind><vlrContribSind>80.50</vlrContribSind></contribSind>"), s1300.get(0));
		List<String> s3000 = RootDAO.factory.getAa16DAO().findAa16XmlsByLayout("S3000");
		assertEquals(1, s3000.size());
		assertTrue(s3000.get(0).contains("<infoExclusao><tpEvento>S-2200</tpEvento><nrRecEvt>1.2.0000000000000000001</nrRecEvt><ideTrabalhador><cpfTrab>12345678909</cpfTrab><nisTrab>12345678901</nisTrab></ideTrabalhador></infoExclusao>"), s3000.get(0));
	}

	/** CAS0201BO: o menu padrão do usuário com os sistemas do registro da licença, numerados na ordem dos códigos; o menu anterior sai */
	@Test
	public void menuPadraoDosSistemasInstalados() throws Exception {
		// o registro da licença como a partida o grava, só com os sistemas (o teste começa depois da verificação dela)
		Aa01 licenca = new Aa01();
		licenca.setAa01cliente("EMPRESA TESTE");
		// The systems are separated by semicolons and listed out of order; the expected headings
		// number them by code, so AB is 1 and BB is 2.
		licenca.setAa01sistemas("BB;AB");
		RootDAO.factory.getAa01DAO().save(licenca);
		Aa30 usuario = VariaveisDoSistemaVO.getInstance().getUsuarioLogado();
		CAS0201BO bo = ProcessoMultitec.factory.getCAS0201BO();
		// The second call shows that building the menu again replaces the previous one; the
		// distinct-position check below would fail if rows were doubled.
		bo.atribuirMenuPadraoMultitec(usuario);
		bo.atribuirMenuPadraoMultitec(usuario);
		List<Aa33> menu = RootDAO.factory.getAa33DAO().findByUser(usuario.getAa30id());
		// Counts menu rows per top-level position in a TreeMap, ordered by that position.
		Map<Integer, Long> porSistema = menu.stream().collect(Collectors.groupingBy(Aa33::getAa33menu1, TreeMap::new, Collectors.counting()));
		// AB com 1 + os seus itens, BB (qualidade) com 1 + 11
		assertEquals(2, porSistema.size(), porSistema.toString());
		assertEquals(12L, porSistema.get(2));
		// Every menu1/menu2/menu3 triple appears only once.
		assertEquals(menu.size(), menu.stream().map(m -> m.getAa33menu1() + "/" + m.getAa33menu2() + "/" + m.getAa33menu3()).distinct().count());
		// Headings are the rows whose menu2 and menu3 are both zero.
		assertEquals(List.of("1 Cadastros por Empresas", "2 Controle de Qualidade"), menu.stream().filter(m -> m.getAa33menu2() == 0 && m.getAa33menu3() == 0)
				.map(m -> m.getAa33menu1() + " " + m.getAa33descr()).sorted().collect(Collectors.toList()));
		// This item stores a class name in aa33tarefa.
		assertEquals(List.of("sam.cliente.swing.tarefas.scq.SCQ1006"), menu.stream().filter(m -> "Refazer Direcionamentos".equals(m.getAa33descr())).map(Aa33::getAa33tarefa).collect(Collectors.toList()));
	}

	/** CAS0210BO: o e-mail de teste de cada conta vai ao servidor SMTP dela, do endereço da conta para ele mesmo */
	@Test
	public void emailDeTeste() throws Exception {
		// The list is synchronised because the server thread adds to it while the test thread
		// reads it later.
		List<String> recebidos = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());
		// Port 0 lets the system choose a free port, with a backlog of 5 and a bind to the
		// loopback address only. Closing the socket at the end of this block ends the server loop.
		try (java.net.ServerSocket servidor = new java.net.ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"))) {
			Thread smtp = new Thread(() -> {
				// um servidor SMTP mínimo: aceita tudo e guarda o envelope e a mensagem
				try {
					// Accepts one connection after another until the socket is closed; accept then
					// throws and the catch ends the thread.
					while (true) {
						try (java.net.Socket c = servidor.accept();
								java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(c.getInputStream(), "UTF-8"));
								java.io.PrintWriter out = new java.io.PrintWriter(new java.io.OutputStreamWriter(c.getOutputStream(), "UTF-8"), true)) {
							// The 220 greeting is sent first, before any command is read.
							out.print("220 localhost\r\n");
							out.flush();
							StringBuilder m = new StringBuilder();
							// toUpperCase is used only for matching commands, while the original
							// line is what gets recorded.
							for (String l; (l = in.readLine()) != null;) {
								String cmd = l.toUpperCase();
								if (cmd.startsWith("DATA")) {
									out.print("354 fim com .\r\n");
									out.flush();
									while (!(l = in.readLine()).equals(".")) m.append(l).append("\n");
									out.print("250 ok\r\n");
								} else if (cmd.startsWith("QUIT")) {
									out.print("221 fim\r\n");
									out.flush();
									break;
								} else if (cmd.startsWith("EHLO")) {
									// EHLO advertises AUTH PLAIN as the only mechanism.
									out.print("250-localhost\r\n250 AUTH PLAIN\r\n");
								} else if (cmd.equals("AUTH PLAIN")) {
									// A bare "AUTH PLAIN" gets a 334 reply, and the next line, the
									// credentials, is read and discarded. AUTH with inline data
									// falls to the next branch and is accepted directly, so any
									// credentials pass.
									out.print("334 \r\n");
									out.flush();
									in.readLine();
									out.print("235 ok\r\n");
								} else if (cmd.startsWith("AUTH")) {
									out.print("235 ok\r\n");
								} else {
									// From the envelope only RCPT lines are kept; MAIL FROM and
									// the other commands get 250 and are not recorded, so each
									// record starts with its RCPT line.
									if (cmd.startsWith("RCPT")) m.append(l).append("\n");
									out.print("250 ok\r\n");
								}
								out.flush();
							}
							// One string is recorded per connection, once the client sends QUIT or
							// closes.
							recebidos.add(m.toString());
						}
					}
				} catch (Exception e) {
					// o servidor foi fechado
				}
			});
			// A daemon thread, so the server blocked in accept does not keep the JVM running.
			smtp.setDaemon(true);
			smtp.start();
			for (String nome : new String[] { "vendas", "compras" }) {
				Aa48 conta = new Aa48();
				conta.setAa48email(nome + "@empresa.teste");
				conta.setAa48nome(nome.toUpperCase());
				conta.setAa48hostname("127.0.0.1");
				// The port is read from the server socket, which chose it at random.
				conta.setAa48smtpporta(servidor.getLocalPort());
				conta.setAa48username(nome);
				conta.setAa48senhacriptografada("segredo");
				conta.setAa48ssl(0);
				conta.setAa48starttls(0);
				new sam.dao.cas.Aa48DAO().save(conta);
				// The assertions below expect recebidos in send order, with the vendas account
				// first.
				ProcessoMultitec.factory.getCAS0210BO().enviarEmailTeste(conta);
			}
		}
		// Checked after the try block has closed the server socket.
		assertEquals(2, recebidos.size(), recebidos.toString());
		for (int i = 0; i < 2; i++) {
			String nome = i == 0 ? "vendas" : "compras", m = recebidos.get(i);
			// Expected: a RCPT to the account's own address, the fixed subject and a From made of
			// the upper-case name plus the address.
			assertTrue(m.startsWith("RCPT TO:<" + nome + "@empresa.teste>") && m.contains("Subject: E-mail Teste SAM") && m.contains("From: " + nome.toUpperCase() + " <" + nome + "@empresa.teste>"), m);
		}
	}

	/** CAS2001P1BO: a remuneração mensal (S-1200) e os pagamentos (S-1210) de cada trabalhador com cálculo da folha na competência */
	@Test
	public void eventosPeriodicos() throws Exception {
		empresaESocial();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		// Rubric S01 with tipo 0; its code is expected in both codRubr and ideTabRubr.
		Ab93 salario = new Ab93();
		salario.setAa65(empresa);
		salario.setAb93codigo("S01");
		salario.setAb93nome("SALARIO");
		salario.setAb93tipo(0);
		RootDAO.factory.getAb93DAO().save(salario);
		Ab92 grupo = new Ab92();
		grupo.setAa65(empresa);
		grupo.setAb92codigo("01");
		grupo.setAb92nome("MENSALISTAS");
		RootDAO.factory.getAb92DAO().save(grupo);
		// Each row holds a code, a CPF and a salary, and gets one Fb01 calculation dated 31 March
		// 2024 with one Fb011 line of reference 30 and that salary.
		String[][] dados = { { "ANA", "123.456.789-09", "1500" }, { "BIA", "987.654.321-00", "2100" } };
		for (String[] d : dados) {
			// Starts from SFPBOTest.trabalhador() and overrides the code, name, CPF, NIT and
			// admission date.
			Ab83 t = sam.business.sfp.SFPBOTest.trabalhador();
			t.setAb83codigo(d[0]);
			t.setAb83nome(d[0]);
			t.setAb83cpf(d[1]);
			t.setAb83nit("12345678901");
			t.setAb83dtadmis(new GregorianCalendar(2020, 0, 1).getTime());
			RootDAO.factory.getAb83DAO().saveOrUpdate(t);
			Fb01 c = new Fb01();
			c.setAa65(empresa);
			c.setAb83(t);
			c.setAb20(t.getAb20());
			c.setFb01tipo(0);
			// Month index 2 is March, so the payment date comes back as dtPgto 2024-03-31.
			c.setFb01dtcalc(new GregorianCalendar(2024, 2, 31).getTime());
			c.setFb01dtpgto(new GregorianCalendar(2024, 2, 31).getTime());
			Fb011 v = new Fb011();
			v.setAb93(salario);
			v.setAb20(t.getAb20());
			v.setFb011ref(new Decimal(30));
			v.setFb011valor(new Decimal(d[2]));
			c.addToFb011s(v);
			RootDAO.factory.getFb01DAO().save(c);
		}
		// gerar a competência de novo substitui os eventos ainda não enviados
		for (int vez = 0; vez < 2; vez++)
			ProcessoMultitec.factory.getCAS2001P1BO().gerarEventosPeriodicosDoESocial(new ParametrosWhere(), new GregorianCalendar(2024, 2, 1).getTime(), grupo, grupo, 1, 2);
		List<String> s1200 = RootDAO.factory.getAa16DAO().findAa16XmlsByLayout("S1200M"), s1210 = RootDAO.factory.getAa16DAO().findAa16XmlsByLayout("S1210");
		// Two of each layout after two runs shows that the second run replaced the first instead
		// of adding to it.
		assertEquals(2, s1200.size());
		assertEquals(2, s1210.size());
		for (String[] d : dados) {
			// Removes every non-digit, so "123.456.789-09" becomes 12345678909.
			String cpf = d[1].replaceAll("\\D", "");
			// Reference 30 prints as 30.00 and salary 1500 as 1500.00, with the code used as the
			// matrícula.
			assertEquals(1, s1200.stream().filter(x -> x.contains("<perApur>2024-03</perApur>") && x.contains("<cpfTrab>" + cpf + "</cpfTrab>")
					&& x.contains("<matricula>" + d[0] + "</matricula><itensRemun><codRubr>S01</codRubr><ideTabRubr>S01</ideTabRubr><qtdRubr>30.00</qtdRubr>") && x.contains("<vrRubr>" + d[2] + ".00</vrRubr>")).count(), s1200.toString());
			assertEquals(1, s1210.stream().filter(x -> x.contains("<cpfBenef>" + cpf + "</cpfBenef>") && x.contains("<dtPgto>2024-03-31</dtPgto>")).count(), s1210.toString());
		}
	}

	/** Aa65BO: a empresa cuja centralizadora de uma tabela não centraliza a tabela em si mesma é apontada; as demais, não */
	@Test
	public void integridadeDasEmpresasCentralizadoras() throws Exception {
		// o dicionário: o sistema de vendas (EA) e a tabela de itens do cadastro (AB), que requer empresa centralizadora
		Aa11 cadastro = new Aa11(), vendas = new Aa11();
		cadastro.setAa11codigo("AB");
		cadastro.setAa11descr("CADASTROS");
		RootDAO.factory.getAa11DAO().save(cadastro);
		vendas.setAa11codigo("EA");
		vendas.setAa11descr("VENDAS");
		RootDAO.factory.getAa11DAO().save(vendas);
		Aa12 itens = new Aa12();
		itens.setAa11(cadastro);
		itens.setAa12nome("Ab50");
		itens.setAa12requerec(1);
		itens.setAa12requerdn(0);
		RootDAO.factory.getAa12DAO().save(itens);
		// matriz is the first company findAll returns, and its Aa652 rows supply the table list
		// for the two new companies.
		Aa65 matriz = RootDAO.factory.getAa65DAO().findAll().get(0), filial = empresa("02"), loja = empresa("03");
		// a filial centraliza tudo na matriz; a loja em si mesma, menos o estoque, que aponta a filial
		for (String tabela : tabelas(matriz)) {
			centralizar(filial, tabela, matriz);
			// loja points AB50 to filial, while filial points AB50 to matriz (01), so loja's
			// centralizer for that table does not centralize it in itself.
			centralizar(loja, tabela, tabela.equals("AB50") ? filial : loja);
		}
		List<String> m = ProcessoMultitec.factory.getAa65BO().verificarIntegridadeDasEmpresasCentralizadora();
		// Only loja (03) is reported, with the message naming filial (02) and matriz (01); filial,
		// whose tables all go to matriz, is not reported.
		assertEquals(1, m.size(), m.toString());
		assertTrue(m.get(0).contains("<font color='blue'>03</font>") && m.get(0).contains("Na empresa (02) que é centralizadora da tabela AB50, a centralizadora para a mesma tabela é a (01)"), m.get(0));
	}
}
