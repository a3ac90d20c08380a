/*
 * Builds a fixed data set once and checks the text that each SAC report prints from it. The data
 * are two items, two complaint types, service calls 701 to 703 in May 2024, two client entities,
 * one subject and three contacts. Each print is flattened by TextosRelatorio into one '|'-joined
 * string. Tests either match the tail of that string, which holds the detail rows, or use linhas
 * to find given row fragments and order them by position. Expected rows concatenate Date objects,
 * so the report text must hold their default toString form.
 */
package sam.business.sac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.dao.sac.Ca50DAO;
import sam.dao.sac.Ca51DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import sam.vo.sac.Ca01;
import sam.vo.sac.Ca10;
import sam.vo.sac.Ca101;
import sam.vo.sac.Ca50;
import sam.vo.sac.Ca51;

/** Relatórios do atendimento: atendimentos (SAC1020), por item e reclamação (SAC1021), acompanhamentos (SAC5030) e respostas (SAC5031). */
public class SACRelatorioTest {

	static Ab50 fogao, geladeira;
	static Ca01 defeito, atraso;
	static Ab80 cliente1, cliente2;
	static Ca50 assunto;
	static Ca51 telefone, email;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		fogao = item("FOGAO");
		geladeira = item("GELADEIRA");
		defeito = reclamacao("X01", "DEFEITO DE FABRICA");
		atraso = reclamacao("X02", "ENTREGA ATRASADA");
		Ca10BO bo = new Ca10BO();
		// Call 701 (ANA, fogão, day 3) stays open and has both complaints; 702 (BRUNO) is closed
		// on day 6; 703 (CARLA, geladeira) stays open with only the delay complaint.
		bo.gravarAtendimento(atendimento(701, "ANA", fogao, dia(3), null, defeito, atraso), false);
		bo.gravarAtendimento(atendimento(702, "BRUNO", fogao, dia(4), dia(6), defeito), false);
		bo.gravarAtendimento(atendimento(703, "CARLA", geladeira, dia(5), null, atraso), false);
		cliente1 = entidade("SA", "CLIENTE UM");
		cliente2 = entidade("SB", "CLIENTE DOIS");
		assunto = new Ca50();
		assunto.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		assunto.setCa50codigo("AS001");
		assunto.setCa50descr("POS VENDA");
		new Ca50DAO().save(assunto);
		telefone = resposta("T", "TELEFONE");
		email = resposta("E", "EMAIL");
		Ca601BO contatos = ProcessoMultitec.factory.getCA601BO();
		Aa30 eu = VariaveisDoSistemaVO.getInstance().getUsuarioLogado();
		// The contact on day 11 passes a closing date, which closes cliente1's follow-up;
		// cliente2's follow-up stays open.
		contatos.criarContato(cliente1, assunto, assunto, eu, dia(10), Time.valueOf("09:00:00"), "ANA", telefone, "LIGOU RECLAMANDO", null, null);
		contatos.criarContato(cliente1, assunto, assunto, eu, dia(11), Time.valueOf("10:00:00"), "ANA", email, "RESPONDIDO", null, dia(11));
		contatos.criarContato(cliente2, assunto, assunto, eu, dia(12), Time.valueOf("11:00:00"), "RUI", telefone, "PEDIU CATALOGO", null, null);
	}

	static Ab50 item(String nome) throws Exception {
		Aa50 descricao = new Aa50();
		descricao.setAa50na(nome);
		RootDAO.factory.getAa50DAO().save(descricao);
		Ab50 item = new Ab50();
		item.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The first three letters of the name plus up to five unique digits keep item codes apart
		// across runs.
		item.setAb50codigo(nome.substring(0, 3) + SistemaTeste.unico() % 100000);
		item.setAb50mps(1);
		item.setAa50(descricao);
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		return item;
	}

	static Ca01 reclamacao(String codigo, String descr) throws Exception {
		Ca01 c = new Ca01();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setCa01codigo(codigo);
		c.setCa01descr(descr);
		// Type 0 is the complaint type, as used by the SAC0101L1 filter in SACTest.
		c.setCa01tipo(0);
		RootDAO.factory.getCa01DAO().save(c);
		return c;
	}

	static Ab80 entidade(String prefixo, String nome) throws Exception {
		Aa80 pessoa = new Aa80();
		pessoa.setAa80nome(nome);
		pessoa.setAa80na(nome);
		RootDAO.factory.getAa80DAO().save(pessoa);
		Ab80 e = new Ab80();
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		e.setAa80(pessoa);
		e.setAb80codigo(prefixo + ++entidades); // na ordem em que são criadas, como o relatório as lista
		RootDAO.factory.getAb80DAO().save(e);
		return e;
	}

	static Ca51 resposta(String codigo, String descr) throws Exception {
		Ca51 r = new Ca51();
		r.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		r.setCa51codigo(codigo);
		r.setCa51descr(descr);
		new Ca51DAO().save(r);
		return r;
	}

	/**
	 * Month 4 is May, because GregorianCalendar months are zero-based.
	 */
	static Date dia(int d) {
		return new GregorianCalendar(2024, 4, d).getTime();
	}

	/**
	 * Adds one Ca101 per complaint given. The varargs may be empty, which yields a call with no
	 * complaints.
	 */
	static Ca10 atendimento(int numero, String nome, Ab50 item, Date data, Date encerrado, Ca01... reclamacoes) {
		Ca10 a = new Ca10();
		a.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		a.setCa10num(numero);
		a.setCa10data(data);
		a.setCa10dtenc(encerrado);
		a.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		a.setAb50(item);
		a.setCa10nome(nome);
		for (Ca01 r : reclamacoes) {
			Ca101 rec = new Ca101();
			rec.setCa01(r);
			a.addToCa101s(rec);
		}
		return a;
	}

	/**
	 * Shared counter for entity codes. It starts at 0 and is pre-incremented, so the first entity
	 * gets SA1 and the second SB2.
	 */
	static int entidades;

	static String textos(JasperPrint print) {
		return String.join("|", TextosRelatorio.de(print));
	}

	/** das linhas dadas, as que o relatório imprime, na ordem em que as imprime */
	static List<String> linhas(JasperPrint print, String... linhas) {
		// Fragments the report does not contain are dropped, and the rest are sorted by where they
		// first appear. acompanhamentos passes l3, l2, l1 and gets back l1, l2, l3.
		String t = textos(print);
		return Stream.of(linhas).filter(t::contains).sorted(Comparator.comparing(t::indexOf)).collect(Collectors.toList());
	}

	static ParametrosWhere nenhum() {
		// An empty ParametrosWhere, passed wherever a report takes a filter that should not
		// restrict anything.
		return new ParametrosWhere();
	}

	static JasperPrint atendimentos(boolean abertos, boolean encerrados) throws Exception {
		// The number range 700 to 799 and days 1 to 31 of May cover exactly the three calls made
		// in setup. The two flags select open calls, closed calls, or both.
		return ProcessoMultitec.factory.getSAC1020BO().getDadosRelatorio(700, 799, dia(1), dia(31), nenhum(), abertos, encerrados, nenhum(), nenhum(), nenhum(),
				null, "999", null, "999999999", null, "99999999999999", null, "ZZZZZ", new HashMap<String, Object>());
	}

	@Test
	public void atendimentos() throws Exception {
		// ANA's call prints one row per complaint. Open calls leave the closing date and the next
		// two columns empty, hence the four bars after the date.
		String ana1 = "|701|" + dia(3) + "||||ANA|" + fogao.getAb50codigo() + "|FOGAO|X01|DEFEITO DE FABRICA|", ana2 = "|701|" + dia(3) + "||||ANA|" + fogao.getAb50codigo() + "|FOGAO|X02|ENTREGA ATRASADA|";
		String bruno = "|702|" + dia(4) + "|" + dia(6) + "|||BRUNO|" + fogao.getAb50codigo() + "|FOGAO|X01|DEFEITO DE FABRICA|";
		String carla = "|703|" + dia(5) + "||||CARLA|" + geladeira.getAb50codigo() + "|GELADEIRA|X02|ENTREGA ATRASADA|";
		assertEquals(List.of(ana1, ana2, bruno, carla), linhas(atendimentos(true, true), ana1, ana2, bruno, carla));
		// With only the open flag set, BRUNO drops out, since his call was closed on day 6.
		assertEquals(List.of(ana1, ana2, carla), linhas(atendimentos(true, false), ana1, ana2, bruno, carla));
		// With only the closed flag set, BRUNO's row is the only one printed.
		assertEquals(List.of(bruno), linhas(atendimentos(false, true), ana1, ana2, bruno, carla));
	}

	@Test
	public void atendimentosPorItemEReclamacao() throws Exception {
		SAC1021BO bo = ProcessoMultitec.factory.getSAC1021BO();
		String porItem = textos(bo.getDadosRelatorio(dia(1), dia(31), 0, nenhum(), nenhum(), new HashMap<String, Object>()));
		assertTrue(porItem.endsWith("|aa50na|3|1|" + fogao.getAb50codigo() + "|FOGAO|1|1|" + geladeira.getAb50codigo() + "|GELADEIRA"), porItem);
		String porReclamacao = textos(bo.getDadosRelatorio(dia(1), dia(31), 1, nenhum(), nenhum(), new HashMap<String, Object>()));
		// By complaint, each type counts two calls: X01 from 701 and 702, X02 from 701 and 703.
		assertTrue(porReclamacao.endsWith("|ca01descr|2|X01|DEFEITO DE FABRICA|2|X02|ENTREGA ATRASADA"), porReclamacao);
		String ambos = textos(bo.getDadosRelatorio(dia(1), dia(31), 2, nenhum(), nenhum(), new HashMap<String, Object>()));
		// cada item com as suas reclamações
		assertTrue(ambos.endsWith("|aa50na|3|" + fogao.getAb50id() + "|1|" + fogao.getAb50codigo() + "|FOGAO|ab50id|ca01codigo|ca01descr|qtd|" + fogao.getAb50id() + "|X01|DEFEITO DE FABRICA|2|" + fogao.getAb50id()
				+ "|X02|ENTREGA ATRASADA|1|1|" + geladeira.getAb50id() + "|1|" + geladeira.getAb50codigo() + "|GELADEIRA|ab50id|ca01codigo|ca01descr|qtd|" + geladeira.getAb50id() + "|X02|ENTREGA ATRASADA|1"), ambos);
	}

	@Test
	public void acompanhamentos() throws Exception {
		// The subject filter uses the alias ca50princ. With 2 as the fifth argument, cliente1's
		// closed follow-up is still listed, whereas SACTest.malasDiretas passes 0 and gets only
		// open ones.
		JasperPrint print = ProcessoMultitec.factory.getSAC5030BO().getDadosRelatorio(new ParametrosWhere("ca50princ.ca50codigo = :ass", "ass", "AS001"), nenhum(), dia(1), dia(31), 2,
				new ParametrosWhere("ca601detalhe IS NOT NULL"), nenhum(), nenhum(), nenhum(), nenhum(), nenhum(), nenhum(), new HashMap<String, Object>());
		String cab = "AS001|POS VENDA|AS001|POS VENDA|";
		// Both of cliente1's rows end with day 11, its follow-up's closing date; cliente2's row
		// leaves that column empty. ADMIN is the logged user who made the contacts.
		String l1 = cliente1.getAb80codigo() + "|CLIENTE UM||||" + cab + dia(10) + "|09:00:00|ADMIN|LIGOU RECLAMANDO|ANA||" + dia(11) + "|";
		String l2 = cliente1.getAb80codigo() + "|CLIENTE UM||||" + cab + dia(11) + "|10:00:00|ADMIN|RESPONDIDO|ANA||" + dia(11) + "|";
		String l3 = cliente2.getAb80codigo() + "|CLIENTE DOIS||||" + cab + dia(12) + "|11:00:00|ADMIN|PEDIU CATALOGO|RUI|||";
		assertEquals(List.of(l1, l2, l3), linhas(print, l3, l2, l1));
		print = ProcessoMultitec.factory.getSAC5031BO().getDadosRelatorio(new ParametrosWhere("ca50codigo = :ass", "ass", "AS001"), nenhum(), dia(1), dia(31), nenhum(), new HashMap<String, Object>());
		// Answers are counted per type: EMAIL once (the day-11 contact), TELEFONE twice (days 10
		// and 12).
		assertTrue(textos(print).endsWith("|ca51descr|1|E|EMAIL|2|T|TELEFONE"), textos(print));
	}
}
