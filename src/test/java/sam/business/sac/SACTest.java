/*
 * Covers the customer-service flow: the complaint and action catalogue (Ca01 with ordered
 * instructions), saving service calls through Ca10BO, and the listing, count and mailing reports
 * built from them. Setup saves R01 and R02 with type 0 and P01 with type 1. textos yields the text
 * of every element on every page in print order. Tests filter that list by regex or read fixed
 * positions from its end. The static helpers dia and atendimento are also used by
 * SACRestantesTest.
 */
package sam.business.sac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Time;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.dao.sac.Ca50DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import sam.vo.sac.Ca01;
import sam.vo.sac.Ca011;
import sam.vo.sac.Ca10;
import sam.vo.sac.Ca101;
import sam.vo.sac.Ca1011;
import sam.vo.sac.Ca50;

/** Atendimento ao cliente: reclamações e providências, atendimentos e seus relatórios. */
public class SACTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		reclamacao("R01", "PRODUTO COM DEFEITO", 0, "TROCAR O PRODUTO", "REGISTRAR O LOTE");
		reclamacao("R02", "ATRASO NA ENTREGA", 0, "CONSULTAR A TRANSPORTADORA");
		reclamacao("P01", "ENVIAR TECNICO", 1, "AGENDAR A VISITA");
	}

	static Ca01 reclamacao(String codigo, String descr, int tipo, String... instrucoes) throws Exception {
		Ca01 c = new Ca01();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setCa01codigo(codigo);
		c.setCa01descr(descr);
		c.setCa01tipo(tipo);
		// Instructions are numbered from 1 in the order given, so R01 gets "TROCAR O PRODUTO" as 1
		// and "REGISTRAR O LOTE" as 2.
		for (int i = 0; i < instrucoes.length; i++) {
			Ca011 instr = new Ca011();
			instr.setCa011ordem(i + 1);
			instr.setCa011descr(instrucoes[i]);
			c.addToCa011s(instr);
		}
		RootDAO.factory.getCa01DAO().save(c);
		return c;
	}

	static List<String> textos(JasperPrint print) {
		// Non-text elements, such as lines or images, are dropped. Pages and elements keep their
		// print order.
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** relatório de reclamações e providências (SAC0101L1): sem filtro, por tipo (0 reclamação, 1 providência, 2 todos) */
	@Test
	public void relatorioDeReclamacoesEProvidencias() throws Exception {
		SAC0101L1BO bo = ProcessoMultitec.factory.getSAC0101L1BO();
		List<String> reclamacoes = textos(bo.getDadosRelatorio(new ParametrosWhere(), 0, new HashMap<>()));
		// The regex picks the catalogue codes out of headers and descriptions. Type 0 leaves out
		// P01.
		assertEquals(List.of("R01", "R02"), reclamacoes.stream().filter(t -> t.matches("[RP]0\\d")).collect(Collectors.toList()));
		List<String> todos = textos(bo.getDadosRelatorio(new ParametrosWhere(), 2, new HashMap<>()));
		// Type 2 includes P01, and it prints first, ahead of R01 and R02.
		assertEquals(List.of("P01", "R01", "R02"), todos.stream().filter(t -> t.matches("[RP]0\\d")).collect(Collectors.toList()));
		// The extra where clause keeps codes from R02 upward, leaving only R02.
		List<String> filtrado = textos(bo.getDadosRelatorio(new ParametrosWhere("ca01codigo >= :de", "de", "R02"), 2, new HashMap<>()));
		assertEquals(List.of("R02"), filtrado.stream().filter(t -> t.matches("[RP]0\\d")).collect(Collectors.toList()));
	}

	/** atendimento (Ca10BO): grava com as reclamações e suas instruções; sem item é recusado; a listagem (SAC1001L1) traz os do período, e o filtro de próximo contato (SACBO) restringe; as contagens por item e reclamação (SAC1021) */
	@Test
	public void atendimentosEListagem() throws Exception {
		Aa50 descricao = new Aa50();
		descricao.setAa50na("FOGAO");
		descricao.setAa50descr("FOGAO 4 BOCAS");
		RootDAO.factory.getAa50DAO().save(descricao);
		Ab50 fogao = new Ab50();
		fogao.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		fogao.setAb50codigo("F" + SistemaTeste.unico() % 100000);
		fogao.setAa50(descricao);
		RootDAO.factory.getAb50DAO().saveOrUpdate(fogao);
		Ca01 defeito = RootDAO.factory.getCa01DAO().findByUniqueKey("R01");
		Ca10BO bo = new Ca10BO();
		// Call 901 (MARIA) is on day 5 and 902 (JOSE) on day 20; both carry complaint R01.
		bo.gravarAtendimento(atendimento(901, "MARIA", fogao, dia(5), defeito), false);
		bo.gravarAtendimento(atendimento(902, "JOSE", fogao, dia(20), defeito), false);
		// A call without an item is rejected, so PEDRO is never saved and must not show in any
		// listing.
		assertEquals("Necessário informar o item.", assertThrows(ValidacaoCadastroException.class,
				() -> bo.gravarAtendimento(atendimento(903, "PEDRO", null, dia(9), defeito), false)).getMessage());
		SAC1001L1BO rel = ProcessoMultitec.factory.getSAC1001L1BO();
		// Numbers 900 to 999 and days 1 to 28 take in both saved calls, and MARIA prints before
		// JOSE.
		List<String> t = textos(rel.getDadosRelatorio(900, 999, dia(1), dia(28), new ParametrosWhere(), true, true, new ParametrosWhere(), new HashMap<>()));
		assertEquals(List.of("MARIA", "JOSE"), t.stream().filter(x -> x.matches("MARIA|JOSE|PEDRO")).collect(Collectors.toList()));
		// atendimento sets the next-contact date to the call date, so the range of days 1 to 10
		// keeps MARIA (day 5) and drops JOSE (day 20).
		ParametrosWhere proxContato = ProcessoMultitec.factory.getSACBO().getWhereDataProxContato("ca10proxcontato", dia(1), dia(10));
		t = textos(rel.getDadosRelatorio(900, 999, dia(1), dia(28), proxContato, true, true, new ParametrosWhere(), new HashMap<>()));
		assertEquals(List.of("MARIA"), t.stream().filter(x -> x.matches("MARIA|JOSE|PEDRO")).collect(Collectors.toList()));
		// atendimentos por item (SAC1021 tipo 0), por reclamação (1), por item e reclamação (2): os dois do fogão, com a R01
		SAC1021BO porItem = ProcessoMultitec.factory.getSAC1021BO();
		List<String> r = textos(porItem.getDadosRelatorio(dia(1), dia(28), 0, new ParametrosWhere(), new ParametrosWhere(), new HashMap<>()));
		assertEquals(List.of("2", "0", fogao.getAb50codigo(), "FOGAO"), r.subList(r.size() - 4, r.size()));
		r = textos(porItem.getDadosRelatorio(dia(1), dia(28), 1, new ParametrosWhere(), new ParametrosWhere(), new HashMap<>()));
		// R01 is counted for both calls, 901 and 902.
		assertEquals(List.of("2", "R01", "PRODUTO COM DEFEITO"), r.subList(r.size() - 3, r.size()));
		r = textos(porItem.getDadosRelatorio(dia(1), dia(28), 2, new ParametrosWhere(), new ParametrosWhere(), new HashMap<>()));
		assertEquals(List.of(fogao.getAb50codigo(), "FOGAO"), r.subList(r.size() - 6, r.size() - 4)); // seguido do cabeçalho da lista de reclamações do item
	}

	static Date dia(int d) {
		// Month 1 is February, because GregorianCalendar months are zero-based.
		return new GregorianCalendar(2024, 1, d).getTime();
	}

	static Ca10 atendimento(int numero, String nome, Ab50 item, Date data, Ca01... reclamacoes) {
		Ca10 a = new Ca10();
		a.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		a.setCa10num(numero);
		a.setCa10data(data);
		a.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		a.setAb50(item);
		a.setCa10nome(nome);
		// The next-contact date equals the call date, which is what the next-contact filter in
		// atendimentosEListagem relies on.
		a.setCa10proxcontato(data);
		for (Ca01 r : reclamacoes) {
			Ca101 rec = new Ca101();
			rec.setCa01(r);
			// Each complaint gets a single instruction, "TROCAR O PRODUTO", with order 1, whatever
			// instructions the catalogue entry holds.
			Ca1011 instr = new Ca1011();
			instr.setCa1011ordem(1);
			instr.setCa1011instrucao("TROCAR O PRODUTO");
			rec.addToCa1011s(instr);
			a.addToCa101s(rec);
		}
		return a;
	}

	/** contatos com clientes e as malas diretas dos acompanhamentos (SAC5030) e das respostas (SAC5031) */
	@Test
	public void malasDiretas() throws Exception {
		Ca50 assunto = new Ca50();
		assunto.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The modulo keeps the subject code to GAR plus at most four digits.
		assunto.setCa50codigo("GAR" + SistemaTeste.unico() % 10000);
		new Ca50DAO().save(assunto);
		Ca601BO bo = ProcessoMultitec.factory.getCA601BO();
		Time hora = Time.valueOf("10:00:00");
		Aa30 eu = VariaveisDoSistemaVO.getInstance().getUsuarioLogado();
		bo.criarContato(cliente("ANTONIO"), assunto, assunto, eu, dia(10), hora, "Antonio", null, "garantia vencida", null, null);
		// BEATRIZ's contact passes a closing date of day 11, which closes her follow-up straight
		// away.
		bo.criarContato(cliente("BEATRIZ"), assunto, assunto, eu, dia(11), hora, "Beatriz", null, "troca aprovada", null, dia(11));
		ParametrosWhere doAssunto = new ParametrosWhere("ca50princ.ca50codigo = :a", "a", assunto.getCa50codigo()), todos = new ParametrosWhere(),
				comDetalhe = new ParametrosWhere("ca601detalhe IS NOT NULL");
		// The fifth argument 0 lists only open follow-ups, and the comDetalhe filter keeps only
		// contacts that have a detail text.
		List<String> t = textos(ProcessoMultitec.factory.getSAC5030BO().getDadosRelatorio(doAssunto, todos, dia(1), dia(28), 0, comDetalhe, todos, todos, todos, todos, todos, todos,
				new HashMap<>()));
		// só o acompanhamento em aberto: o de Beatriz foi encerrado
		assertEquals(List.of("ANTONIO"), t.stream().filter(x -> x.matches("ANTONIO|BEATRIZ")).collect(Collectors.toList()));
		// After the user ADMIN, the row prints the detail text and then the contact name.
		assertEquals(List.of("ADMIN", "garantia vencida", "Antonio"), t.subList(t.indexOf("ADMIN"), t.indexOf("ADMIN") + 3));
		// respostas dos contatos do assunto (SAC5031): os dois, ainda sem resposta
		t = textos(ProcessoMultitec.factory.getSAC5031BO().getDadosRelatorio(new ParametrosWhere("ca50codigo = :a", "a", assunto.getCa50codigo()), todos, dia(1), dia(28), todos, new HashMap<>()));
		assertEquals("2", t.get(t.size() - 3));
	}

	static Ab80 cliente(String nome) throws Exception {
		Aa80 pessoa = new Aa80();
		pessoa.setAa80nome(nome);
		pessoa.setAa80na(nome);
		RootDAO.factory.getAa80DAO().save(pessoa);
		Ab80 c = new Ab80();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAa80(pessoa);
		// The "C" prefix plus up to eight unique digits keeps each client code distinct across
		// runs.
		c.setAb80codigo("C" + SistemaTeste.unico() % 100000000);
		RootDAO.factory.getAb80DAO().save(c);
		return c;
	}
}
