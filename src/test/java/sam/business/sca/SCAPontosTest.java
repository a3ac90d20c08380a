/*
 * Builds one shared fixture before all tests: a cost centre (cc), a day type (util), a table
 * (tabela), two workers and three events. It then saves daily point records (Fc10 with their Fc101
 * marks) and checks what each business object makes of them. Report tests read the filled
 * JasperPrint through textos and match expected runs of columns in order with linhas. Other tests
 * run a process and reload the saved rows through the DAOs. The May records feed the reports and
 * the June records feed the hour bank, while tests that add point records use later months, so
 * those two windows keep the same data. All tests share the static fixture, so a test that changes
 * it, as cancelarDSR does with the table's absence limit, changes it for whatever runs after.
 */
package sam.business.sca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab89;
import cadastro.Ab891;
import cadastro.Ab93;
import cadastro.Ab96;
import cadastro.Ab98;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.cgs.Ab96DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.sca.Fc10;
import sam.vo.sca.Fc101;
import sam.vo.sca.Fc20;

/** Os pontos apurados de dois trabalhadores: relatórios (SCA1001, SCA2001 a SCA2007, SCA2011, SCA2101), arquivo por eventos (SCA0508), banco de horas (SCA3002 a SCA3011), pontos não marcados (SCA0502), extras de interjornada (SCA0509), cancelamento do DSR (SCA0504) e manutenção (SCA0506, SCA0507, SCA0510). */
public class SCAPontosTest {

	/**
	 * The two workers every report test expects, in code order R001 then R002.
	 */
	static Ab83 ana, bia;
	static Ab19 util;
	static Ab89 tabela;
	static Ab20 cc;
	/**
	 * extra50 is the event ponto attaches to any day with extra minutes; bancoCredito and
	 * bancoDebito are used only on the June hour-bank records.
	 */
	static Ab93 extra50, bancoCredito, bancoDebito;
	/**
	 * The report window runs from day 1 to day 31 of month index 4, the fifth month with
	 * GregorianCalendar's zero-based months; the June hour-bank records fall outside it.
	 */
	static Date inicio = dia(1), fim = dia(31);
	/**
	 * Situation filter for the reports; it holds only 0, the situation ponto writes into every
	 * record.
	 */
	static Set<Integer> situacoes = Set.of(0);

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Ab98 cargo = new Ab98();
		cargo.setAa65(empresa);
		// The cargo is saved with only its company set and is reused by every worker, including
		// the two created in criarPontosNaoMarcados.
		RootDAO.factory.getAb98DAO().save(cargo);
		cc = new Ab20();
		cc.setAa65(empresa);
		// The code is "7" followed by 1000000 plus unico() mod 1000000, so it always has eight
		// characters: unico() = 42 gives 71000042; arquivoDePontosPorEventos expects only its
		// first seven in the file.
		cc.setAb20codigo("7" + (1000000 + SistemaTeste.unico() % 1000000));
		cc.setAb20nome("PRODUCAO");
		RootDAO.factory.getAb20DAO().save(cc);
		Ab96 sindicato = new Ab96();
		sindicato.setAa65(empresa);
		new Ab96DAO().save(sindicato);
		util = new Ab19();
		util.setAa65(empresa);
		util.setAb19codigo("R");
		util.setAb19descr("UTIL");
		RootDAO.factory.getAb19DAO().save(util);
		tabela = new Ab89();
		tabela.setAa65(empresa);
		tabela.setAb89codigo("TR1");
		tabela.setAb89nome("TABELA REL");
		tabela.setAb89compfalhe(0);
		RootDAO.factory.getAb89DAO().save(tabela);
		ana = trabalhador(cargo, sindicato, "R001", "ANA REL");
		bia = trabalhador(cargo, sindicato, "R002", "BIA REL");
		extra50 = new Ab93();
		extra50.setAa65(empresa);
		extra50.setAb93codigo("0150");
		extra50.setAb93nome("HORA EXTRA 50");
		extra50.setAb93tipo(0);
		extra50.setAb93unid(1);
		extra50.setAb93sfp(1);
		RootDAO.factory.getAb93DAO().save(extra50);
		// Credit event of tipo 0 with factor 1.5 and debit event of tipo 1 with factor 1, both
		// with sfp 2; bancoDeHoras expects credit minutes times the factor, so 60 becomes 90.
		bancoCredito = evento("0900", 0, 2, new Decimal(1.5));
		bancoDebito = evento("0901", 1, 2, new Decimal(1));
		// June hour-bank days: Ana has 60 credit and 30 debit on day 1 and 90 debit on day 2, Bia
		// has 45 credit on day 1; the null second event leaves that slot empty.
		banco(ana, junho(1), bancoCredito, 60, bancoDebito, 30);
		banco(ana, junho(2), bancoDebito, 90, null, 0);
		banco(bia, junho(1), bancoCredito, 45, null, 0);
		// The May points: Ana has 90 day and 30 night extra minutes on day 4 and a 60-minute
		// absence on day 5; Bia has a 120-minute absence on day 4 and 45 extra minutes on day 6;
		// each day gets four marks, entry and exit in turn.
		ponto(ana, dia(4), 90, 30, 0, "08:00", "12:00", "13:00", "18:30");
		ponto(ana, dia(5), 0, 0, 60, "09:00", "12:00", "13:00", "17:00");
		ponto(bia, dia(4), 0, 0, 120, "10:00", "12:00", "13:00", "17:00");
		ponto(bia, dia(6), 45, 0, 0, "08:00", "12:00", "13:00", "17:45");
	}

	/**
	 * Saves a worker on the shared cost centre and table with 44 weekly hours, the figure the
	 * hour-bank analytic report prints after the name.
	 */
	static Ab83 trabalhador(Ab98 cargo, Ab96 sindicato, String codigo, String nome) throws Exception {
		Ab83 t = new Ab83();
		t.setAa65ByAb83empresa(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		t.setAb98(cargo);
		t.setAb20(cc);
		t.setAb96ByAb83sindsindical(sindicato);
		t.setAb83tipo(0);
		t.setAb83codigo(codigo);
		t.setAb83nome(nome);
		t.setAb89(tabela);
		t.setAb83hs(44);
		RootDAO.factory.getAb83DAO().save(t);
		return t;
	}

	/**
	 * Saves an event with unit 1 and the given tipo, sfp and factor; its name is "EVENTO " plus
	 * the code.
	 */
	static Ab93 evento(String codigo, int tipo, int sfp, Decimal fator) throws Exception {
		Ab93 e = new Ab93();
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		e.setAb93codigo(codigo);
		e.setAb93nome("EVENTO " + codigo);
		e.setAb93tipo(tipo);
		e.setAb93unid(1);
		e.setAb93sfp(sfp);
		e.setAb93fatorsb(fator);
		RootDAO.factory.getAb93DAO().save(e);
		return e;
	}

	/**
	 * Month index 5, which is June with zero-based months, at midnight.
	 */
	static Date junho(int d) {
		return new GregorianCalendar(2023, 5, d).getTime();
	}

	/**
	 * Month index 4 at midnight; tests paste its Date.toString() into the expected report texts,
	 * so the reports must print dates in that form.
	 */
	static Date dia(int d) {
		return new GregorianCalendar(2023, 4, d).getTime();
	}

	/**
	 * Adds the seconds Time.valueOf needs, so "08:00" becomes 08:00:00.
	 */
	static Time hora(String hhmm) {
		return Time.valueOf(hhmm + ":00");
	}

	/** o ponto apurado do dia: horas extras diurnas, noturnas e faltas, em minutos, e as marcações */
	static Fc10 ponto(Ab83 trab, Date data, int hed, int hen, int hf, String... marcas) throws Exception {
		Fc10 p = new Fc10();
		p.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		p.setAb83(trab);
		p.setFc10data(data);
		p.setAb19(util);
		p.setAb89(tabela);
		p.setAb20(cc);
		p.setFc10sit(0);
		p.setFc10cons(0);
		p.setFc10jb(480);
		// Worked length is the 480 base plus extras minus absence: Ana's day 4 gives 480 + 90 + 30
		// - 0 = 600 and Bia's day 6 gives 525, as pontosPorEvento expects; the normal length drops
		// by the absence, 420 on Ana's day 5.
		p.setFc10jl(480 + hed + hen - hf);
		p.setFc10hd(480 - hf);
		p.setFc10hn(0);
		p.setFc10hed(hed);
		p.setFc10hen(hen);
		p.setFc10hf(hf);
		p.setFc10hfc(0);
		p.setFc10hec(0);
		// Only days with extras get extra50 in event slot 0, with day plus night minutes, 120 on
		// Ana's day 4; banco overwrites this slot afterwards.
		if (hed + hen > 0) {
			p.setEvento(0, extra50);
			p.setHorasFolha(0, hed + hen);
		}
		for (int i = 0; i < marcas.length; i++) {
			Fc101 m = new Fc101();
			m.setFc101base(hora(marcas[i]));
			m.setFc101rep(hora(marcas[i]));
			// Even positions get class 0 and odd positions class 1; the reports show 0 as an entry
			// and 1 on the last exit, so marks must come in entry-exit pairs.
			m.setFc101clas(i % 2);
			m.setFc101pa(0);
			p.addToFc101s(m);
		}
		RootDAO.factory.getFc10DAO().save(p);
		return p;
	}

	/** o ponto do dia com as horas lançadas nos eventos do banco de horas */
	static void banco(Ab83 trab, Date data, Ab93 evento0, int horas0, Ab93 evento1, int horas1) throws Exception {
		// The record is first saved with no marks and no extras; its slots 0 and 1 are then
		// replaced and it is saved again with saveOrUpdate.
		Fc10 p = ponto(trab, data, 0, 0, 0);
		p.setEvento(0, evento0);
		p.setHorasFolha(0, horas0);
		p.setEvento(1, evento1);
		p.setHorasFolha(1, horas1);
		RootDAO.factory.getFc10DAO().saveOrUpdate(p);
	}

	static ParametrosWhere nenhum() {
		return new ParametrosWhere();
	}

	/** os textos do relatório preenchido, as colunas de cada linha separadas por "|" */
	static String textos(JasperPrint print) {
		return String.join("|", TextosRelatorio.de(print));
	}

	/**
	 * Each expected text must start after the end of the previous match, so the list checks order
	 * as well as presence; on failure the message holds the whole report text.
	 */
	static void linhas(JasperPrint print, String... linhas) {
		String texto = textos(print);
		int desde = 0;
		for (String l : linhas) {
			int i = texto.indexOf(l, desde);
			assertTrue(i >= 0, l + " em " + texto);
			desde = i + l.length();
		}
	}

	@Test
	public void horasACompensar() throws Exception {
		// Extras against absences per worker in May: Ana's 90 + 30 = 120 against 60 leaves 60, and
		// Bia's 45 against 120 leaves 75.
		JasperPrint print = ProcessoMultitec.factory.getSCA2001BO().getDadosRelatorio(nenhum(), nenhum(), nenhum(), situacoes, inicio, fim, new HashMap<String, Object>());
		linhas(print, "R001|ANA REL|120|60|60", "R002|BIA REL|45|120|75");
	}

	@Test
	public void faltas() throws Exception {
		// Each absence is listed with its day type, day and minutes: Ana's day 5 with 60 and Bia's
		// day 4 with 120.
		JasperPrint print = ProcessoMultitec.factory.getSCA2002BO().getDadosRelatorio(nenhum(), nenhum(), nenhum(), situacoes, inicio, fim, 0, 0, new HashMap<String, Object>());
		linhas(print, "R001|ANA REL|UTIL|" + dia(5) + "|60", "R002|BIA REL|UTIL|" + dia(4) + "|120");
	}

	@Test
	public void extras() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCA2003BO().getDadosRelatorio(nenhum(), nenhum(), nenhum(), situacoes, inicio, fim, new HashMap<String, Object>());
		// Day and night extras and their sum, day by day: 90 + 30 = 120 for Ana's day 4 and 45 + 0
		// = 45 for Bia's day 6.
		linhas(print, "R001|ANA REL|UTIL|" + dia(4) + "|90|30|120", "R002|BIA REL|UTIL|" + dia(6) + "|45|0|45");
	}

	@Test
	public void pontosPorTrabalhador() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCA2004BO().getDadosRelatorio(nenhum(), nenhum(), nenhum(), situacoes, inicio, fim, new HashMap<String, Object>());
		// One run per day in worker and day order, starting with the normal minutes: 480 - 60 =
		// 420 on Ana's absent day and 480 - 120 = 360 on Bia's.
		linhas(print, "|480|0|90|30||0|0|0|120|R001", "|420|0|0|0||60|0|0|0|R002", "|360|0|0|0||120|0|0|0|R002", "|480|0|45|0||0|0|0|45");
	}

	@Test
	public void marcacoesNoHorario() throws Exception {
		// Only marks between 07:00 and 09:30 are listed, so Bia's 10:00 entry on day 4 must not
		// appear.
		JasperPrint print = ProcessoMultitec.factory.getSCA2005BO().getDadosRelatorio(nenhum(), nenhum(), nenhum(), situacoes, inicio, fim, hora("07:00"), hora("09:30"), new HashMap<String, Object>());
		linhas(print, "R001|ANA REL|" + dia(4) + "|08:00:00|08:00:00|0||Entrada", "R001|ANA REL|" + dia(5) + "|09:00:00|09:00:00|0||Entrada", "R002|BIA REL|" + dia(6) + "|08:00:00|08:00:00|0||Entrada");
		assertTrue(!textos(print).contains("10:00:00"));
	}

	@Test
	public void cartaoPonto() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCA2006BO().getDadosRelatorio(nenhum(), nenhum(), nenhum(), situacoes, inicio, fim, new HashMap<String, Object>());
		// Each day's last exit is followed by the worker and the day's extra total: 120 and 0 for
		// Ana's two days, 45 for Bia's day 6.
		linhas(print, "18:30:00|18:30:00|1||R001 - ANA REL|S|120", "17:00:00|17:00:00|1||R001 - ANA REL|S|0", "17:45:00|17:45:00|1||R002 - BIA REL|S|45");
	}

	@Test
	public void horasPorEventoDaFolha() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCA1001BO().getDadosRelatorio(nenhum(), nenhum(), nenhum(), Set.of(0), inicio, fim, 0, new HashMap<String, Object>());
		// Minutes per payroll event and the same amount in hours: 120 / 60 = 2 for Ana and 45 / 60
		// = 0.75 for Bia.
		linhas(print, "R001|ANA REL|0150|HORA EXTRA 50|Rendimento|Horas|120|2", "R002|BIA REL|0150|HORA EXTRA 50|Rendimento|Horas|45|0.75");
	}

	@Test
	public void pontosPorEvento() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCA2007BO().getDadosRelatorio(nenhum(), nenhum(), nenhum(), nenhum(), situacoes, inicio, fim, 1, new HashMap<String, Object>());
		// Each day with an event shows base, worked and normal lengths (480, 600, 480 for Ana's
		// day 4; 480, 525, 480 for Bia's day 6) and then the event code, name and minutes.
		linhas(print, "R001 - ANA REL|" + dia(4) + "|", "|480|600|480|0|120|0||0150|HORA EXTRA 50|120|R002 - BIA REL|" + dia(6) + "|", "|480|525|480|0|45|0||0150|HORA EXTRA 50|45");
	}

	/** banco de horas (SCA3002): crédito vezes o fator do evento, débito em horas simples; o analítico (SCA3010) leva o saldo e o resumo (SCA3011) o total em dias */
	@Test
	public void bancoDeHoras() throws Exception {
		// Builds the hour bank from the June records; the analytic report shows credit, debit and
		// running balance: Ana 60 × 1.5 = 90 against 30 gives 60, then 0 against 90 gives -30; Bia
		// 45 × 1.5 = 67.5 shows as 67.
		ProcessoMultitec.factory.getSCA3002BO().atualizarBancoHoras(nenhum(), nenhum(), nenhum(), Set.of(0), dia(31), junho(30));
		JasperPrint analitico = ProcessoMultitec.factory.getSCA3010BO().getDadosBancoDeHorasAnalitico(nenhum(), nenhum(), nenhum(), nenhum(), Set.of(0), junho(1), junho(30), true, new HashMap<String, Object>());
		linhas(analitico, "R001|ANA REL|44|", "|" + junho(1) + "|90|30||60|R001|", "|" + junho(2) + "|0|90||-30|R002|BIA REL|", "|" + junho(1) + "|67|0||67");
		JasperPrint resumo = ProcessoMultitec.factory.getSCA3011BO().getDadosRelatorioResumoDeHoras(nenhum(), nenhum(), nenhum(), nenhum(), Set.of(0), junho(1), junho(30), true, new HashMap<String, Object>());
		// The summary keeps each worker's final balance, -30 for Ana and 67 for Bia, followed by
		// the same balance in days, -0.07 and 0.15.
		linhas(resumo, "R001 - ANA REL|" + cc.getAb20codigo() + " - PRODUCAO|null - null|-30|-0.07|R002 - BIA REL|" + cc.getAb20codigo() + " - PRODUCAO|null - null|67|0.15");
	}

	/** pagar (SCA3004) marca a data de pagamento nas horas do trabalhador filtrado; eliminar (SCA3003) apaga as do período */
	@Test
	public void pagarEEliminarHoras() throws Exception {
		ProcessoMultitec.factory.getSCA3002BO().atualizarBancoHoras(nenhum(), nenhum(), nenhum(), Set.of(0), dia(31), junho(30));
		// Pays only R001's hours in June, with the thirtieth as payment date.
		ProcessoMultitec.factory.getSCA3004BO().pagarHoras(new ParametrosWhere("ab83codigo = :trab", "trab", "R001"), nenhum(), nenhum(), Set.of(0), junho(1), junho(30), junho(30));
		List<Fc20> horas = new ArrayList<Fc20>(RootDAO.factory.getFc20DAO().findBancoHorasByTrabAndCCAndCargoAndData(nenhum(), nenhum(), nenhum(), Set.of(0), junho(1), junho(30)));
		// Sorting by worker code and then day fixes the order to Ana day 1, Ana day 2, Bia day 1,
		// which lines up with the two payment dates and Bia's null.
		horas.sort(Comparator.comparing((Fc20 f) -> f.getAb83().getAb83codigo()).thenComparing(Fc20::getFc20data));
		assertEquals(Arrays.asList(junho(30), junho(30), null), horas.stream().map(Fc20::getFc20dtpagto).collect(Collectors.toList()));
		// Eliminating from day 2 removes only Ana's day 2 row, which is paid and inside the
		// period; her paid day 1 is before it and Bia's row is unpaid, so two rows remain.
		ProcessoMultitec.factory.getSCA3003BO().eliminarHorasPagas(nenhum(), nenhum(), nenhum(), Set.of(0), junho(2), junho(30));
		horas = RootDAO.factory.getFc20DAO().findBancoHorasByTrabAndCCAndCargoAndData(nenhum(), nenhum(), nenhum(), Set.of(0), junho(1), junho(30));
		assertEquals(2, horas.size());
		assertTrue(horas.stream().allMatch(f -> f.getFc20data().equals(junho(1))));
	}

	/** bloquear (SCA0506) grava a data no parâmetro DATABLOQUEIO; trocar o evento (SCA0507) e a interjornada (SCA0510) gravam os pontos dados */
	@Test
	public void manutencaoDosPontos() throws Exception {
		// The lock date is stored as dd/MM/yyyy text in the DATABLOQUEIO parameter of the SCA
		// group.
		ProcessoMultitec.factory.getSCA0506BO().bloquearPontos(junho(15));
		assertEquals("15/06/2023", RootDAO.factory.getAb01DAO().findByUniqueKey("DATABLOQUEIO", "SCA").getAb01conteudo());
		// New July points, which ponto gives extra50 in slot 0; July keeps them out of the May and
		// June windows.
		Fc10 p1 = ponto(ana, julho(3), 30, 0, 0), p2 = ponto(bia, julho(3), 15, 0, 0);
		// The points are reloaded, and these same instances go to both processes, so the notes set
		// below are on the objects SCA0510 receives.
		List<Fc10> pontos = List.of(RootDAO.factory.getFc10DAO().get(p1.getFc10id()), RootDAO.factory.getFc10DAO().get(p2.getFc10id()));
		// Replaces extra50 with bancoCredito on the given points; the loop checks slot 0 of each.
		ProcessoMultitec.factory.getSCA0507BO().alterarPontosPorEvento(pontos, extra50, bancoCredito);
		pontos.get(0).setFc10obs("INTERJORNADA 10:00");
		pontos.get(1).setFc10obs("INTERJORNADA 12:00");
		// Set.copyOf drops the list order, so the check reloads each point by its id rather than
		// by position.
		ProcessoMultitec.factory.getSCA0510BO().atualizarInterjornadaDosPontos(Set.copyOf(pontos));
		for (int i = 0; i < 2; i++) {
			Fc10 gravado = RootDAO.factory.getFc10DAO().get(pontos.get(i).getFc10id());
			assertEquals(bancoCredito.getAb93id(), gravado.getAb93ByFc10eve00().getAb93id());
			assertEquals(i == 0 ? "INTERJORNADA 10:00" : "INTERJORNADA 12:00", gravado.getFc10obs());
		}
	}

	static Date julho(int d) {
		return new GregorianCalendar(2023, 6, d).getTime();
	}

	/** arquivo de pontos por eventos (SCA0508): trabalhador, evento e centro de custo com as horas do mês em centésimos */
	@Test
	public void arquivoDePontosPorEventos(@TempDir Path pasta) throws Exception {
		// Selects only the shared cost centre in May; the file comes out as EVENTOS.txt,
		// upper-case with a .txt extension.
		ProcessoMultitec.factory.getSCA0508BO().gerarArquivoPontosPorEventos(new ParametrosWhere("ab20id = :cc", "cc", cc.getAb20id()), nenhum(), inicio, fim, "eventos", pasta.toString());
		List<String> linhas = Files.readAllLines(pasta.resolve("EVENTOS.txt"));
		// Each line is the worker code padded to 10, the event to 4, the cost centre cut and
		// padded to 7, and the hours in hundredths padded to 7: Ana's 120 minutes are 2.00 hours,
		// so 00200, and Bia's 45 are 0.75, so 00075.
		assertEquals(List.of(String.format("%-10s%-4s%-7s%-7s", "R001", "0150", cc.getAb20codigo().substring(0, 7), "00200"), String.format("%-10s%-4s%-7s%-7s", "R002", "0150", cc.getAb20codigo().substring(0, 7), "00075")), linhas);
	}

	/** marcações fora do horário (SCA2011): com tolerância, só as que não caem em entrada ou saída da tabela do dia */
	@Test
	public void marcacoesForaDoHorario() throws Exception {
		// A schedule for the table on day 4, 08:00-12:00 and 13:00-17:00, which the report checks
		// the marks against.
		Ab891 h = new Ab891();
		h.setAb89(tabela);
		h.setAb891data(dia(4));
		h.setAb19(util);
		h.setAb891e1(hora("08:00"));
		h.setAb891s1(hora("12:00"));
		h.setAb891e2(hora("13:00"));
		h.setAb891s2(hora("17:00"));
		RootDAO.factory.getAb891DAO().save(h);
		JasperPrint print = ProcessoMultitec.factory.getSCA2011BO().getDadosRelatorioVerificacoesPorAcesso(nenhum(), nenhum(), nenhum(), situacoes, dia(4), dia(4), true, new HashMap<String, Object>());
		// Each flagged mark is followed by the table id, the four schedule times and empty
		// columns.
		String regra = "|" + tabela.getAb89id() + "|08:00:00|12:00:00|13:00:00|17:00:00||||";
		// With tolerance only marks off the schedule remain: Ana's 18:30 exit, where 17:00 was
		// due, and Bia's 10:00 entry, where 08:00 was due.
		assertTrue(textos(print).endsWith("|ab891s4|R001|ANA REL|" + dia(4) + "|18:30:00|18:30:00" + regra + "|R002|BIA REL|" + dia(4) + "|10:00:00|10:00:00" + regra), textos(print));
		print = ProcessoMultitec.factory.getSCA2011BO().getDadosRelatorioVerificacoesPorAcesso(nenhum(), nenhum(), nenhum(), situacoes, dia(4), dia(4), false, new HashMap<String, Object>());
		// Without tolerance every day-4 mark is listed, four per worker; the count is the number
		// of pieces the name separators cut, minus one.
		assertEquals(8, textos(print).split("\\|ANA REL\\||\\|BIA REL\\|").length - 1);
	}

	/** espelho do ponto eletrônico (SCA2101): por dia, as marcações do relógio e as tratadas, em ordem de horário */
	@Test
	public void espelhoDoPonto() throws Exception {
		// Only R001 is selected, so the text ends with Ana's two May days.
		JasperPrint print = ProcessoMultitec.factory.getSCA2101BO().getDadosRelatorio(new ParametrosWhere("ab83codigo = :t", "t", "R001"), nenhum(), nenhum(), dia(1), dia(31), situacoes, new HashMap<String, Object>());
		// Six spaces separate the times inside a cell; each day shows its four marks twice, from
		// the clock and as treated, then the R001/day key.
		String sep = "      ";
		assertTrue(textos(print).endsWith("|chave|R001|ANA REL|||" + dia(4) + "|08:00" + sep + "12:00" + sep + "13:00" + sep + "18:30|08:00" + sep + "12:00" + sep + "13:00" + sep + "18:30|||R001/" + dia(4)
				+ "|chave|hora|ocor|motivo|R001|ANA REL|||" + dia(5) + "|09:00" + sep + "12:00" + sep + "13:00" + sep + "17:00|09:00" + sep + "12:00" + sep + "13:00" + sep + "17:00|||R001/" + dia(5) + "|chave|hora|ocor|motivo"), textos(print));
	}

	/** pontos não marcados (SCA0502): cada dia da tabela sem ponto vira falta da jornada, a partir da admissão de cada trabalhador */
	@Test
	public void criarPontosNaoMarcados() throws Exception {
		// A separate table whose schedule has only days 7 and 8 of month index 7, each with a
		// 480-minute length and 30 in com0.
		Ab89 agosto = new Ab89();
		agosto.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		agosto.setAb89codigo("TAGO");
		agosto.setAb89nome("TABELA AGOSTO");
		agosto.setAb89compfalhe(0);
		RootDAO.factory.getAb89DAO().save(agosto);
		for (int d = 7; d <= 8; d++) {
			Ab891 h = new Ab891();
			h.setAb89(agosto);
			h.setAb891data(new GregorianCalendar(2023, 7, d).getTime());
			h.setAb19(util);
			h.setAb891jl(480);
			h.setAb891com0(30);
			RootDAO.factory.getAb891DAO().save(h);
		}
		// New workers built with Ana's cargo and union, then moved to the new table with different
		// admission days.
		Ab83 caio = trabalhador(ana.getAb98(), ana.getAb96ByAb83sindsindical(), "R003", "CAIO NOVO"), davi = trabalhador(ana.getAb98(), ana.getAb96ByAb83sindsindical(), "R004", "DAVI NOVO");
		caio.setAb89(agosto);
		caio.setAb83dtadmis(new GregorianCalendar(2023, 7, 1).getTime());
		davi.setAb89(agosto);
		davi.setAb83dtadmis(new GregorianCalendar(2023, 7, 8).getTime());
		RootDAO.factory.getAb83DAO().saveOrUpdate(caio);
		RootDAO.factory.getAb83DAO().saveOrUpdate(davi);
		// Creates records for days 7 and 8: Caio, admitted on day 1, gets both days, and Davi,
		// admitted on day 8, gets only day 8.
		ProcessoMultitec.factory.getSCA0502BO().criarPontosNaoMarcados(List.of(caio, davi), new GregorianCalendar(2023, 7, 7).getTime(), new GregorianCalendar(2023, 7, 8).getTime(), new Decimal(0), new Decimal(0));
		// Each created record has the whole 480 minutes as absence, cons 1 and the table's com0 of
		// 30; null means no record exists for that worker and day.
		for (Object[] esperado : new Object[][] { { caio, 7, "jlch=480 hf=480 cons=1 com0=30" }, { caio, 8, "jlch=480 hf=480 cons=1 com0=30" }, { davi, 7, null }, { davi, 8, "jlch=480 hf=480 cons=1 com0=30" } }) {
			Fc10 p = RootDAO.factory.getFc10DAO().findByUniqueKey(((Ab83) esperado[0]).getAb83id(), new GregorianCalendar(2023, 7, (Integer) esperado[1]).getTime());
			assertEquals(esperado[2], p == null ? null : "jlch=" + p.getFc10jlch() + " hf=" + p.getFc10hf() + " cons=" + p.getFc10cons() + " com0=" + p.getFc10com0());
		}
	}

	/** horas extras de interjornada (SCA0509): do descanso menor que 11 horas entre a saída de um dia e a entrada do seguinte, o que falta vai ao evento do ponto do dia seguinte */
	@Test
	public void horasExtrasDeInterjornada() throws Exception {
		// Month index 8, which no other test uses, so only these four records are read.
		Date d4 = new GregorianCalendar(2023, 8, 4).getTime(), d5 = new GregorianCalendar(2023, 8, 5).getTime();
		// Ana leaves at 23:00 and enters at 08:00, a 9-hour rest, 2 hours short of 11, so 120
		// minutes; Bia leaves at 22:00, a 10-hour rest, so 60 minutes short.
		ponto(ana, d4, 0, 0, 0, "08:00", "12:00", "13:00", "23:00");
		Fc10 ana5 = ponto(ana, d5, 0, 0, 0, "08:00", "12:00", "13:00", "17:00");
		ponto(bia, d4, 0, 0, 0, "09:00", "12:00", "13:00", "22:00");
		Fc10 bia5 = ponto(bia, d5, 0, 0, 0, "08:00", "12:00", "13:00", "17:00");
		// The 2 picks event slot 2, so each next-day record's shortfall is read from Fc10eve02 and
		// Fc10folha02.
		ProcessoMultitec.factory.getSCA0509BO().gerarHorasExtras(new ParametrosWhere("ab20id = :cc", "cc", cc.getAb20id()), nenhum(), d4, d5, 2, extra50);
		Fc10 a = RootDAO.factory.getFc10DAO().get(ana5.getFc10id()), b = RootDAO.factory.getFc10DAO().get(bia5.getFc10id());
		assertEquals(extra50.getAb93id(), a.getAb93ByFc10eve02().getAb93id());
		assertEquals(List.of(120, 60), List.of(a.getFc10folha02(), b.getFc10folha02()));
	}

	/** interjornada (SCA0509): a saída do último ponto de um trabalhador não se junta à entrada do ponto de outro */
	@Test
	public void interjornadaNaoPassaDeUmTrabalhadorAOutro() throws Exception {
		// Ana's 23:00 exit and Bia's 08:00 entry the next day would be 9 hours apart if joined;
		// Bia's slot 2 must stay empty.
		Date d10 = new GregorianCalendar(2023, 10, 10).getTime(), d11 = new GregorianCalendar(2023, 10, 11).getTime();
		ponto(ana, d10, 0, 0, 0, "08:00", "12:00", "13:00", "23:00");
		Fc10 bia11 = ponto(bia, d11, 0, 0, 0, "08:00", "12:00", "13:00", "17:00");
		ProcessoMultitec.factory.getSCA0509BO().gerarHorasExtras(new ParametrosWhere("ab20id = :cc", "cc", cc.getAb20id()), nenhum(), d10, d11, 2, extra50);
		assertNull(RootDAO.factory.getFc10DAO().get(bia11.getFc10id()).getAb93ByFc10eve02());
	}

	/** cancelar o DSR (SCA0504): quem faltou além do limite da tabela perde o evento de DSR da semana e o complemento passa ao índice de destino; quem não faltou fica como está */
	@Test
	public void cancelarDSR() throws Exception {
		// Event 0300 is set as the event that discounts the DSR, and the table allows 0 absences,
		// so any absence in the week counts.
		Ab93 falta = evento("0300", 1, 1, new Decimal(1)), dsr = evento("0320", 0, 1, new Decimal(1));
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("EVENTOSDESCDSR", "SCA", "0300");
		tabela.setAb89limfaltas(0);
		RootDAO.factory.getAb89DAO().saveOrUpdate(tabela);
		for (Ab83 t : new Ab83[] { ana, bia }) {
			Ab83 w = RootDAO.factory.getAb83DAO().get(t.getAb83id());
			w.setAb83sca(1);
			w.setAb83saltipo(0);
			RootDAO.factory.getAb83DAO().saveOrUpdate(w);
		}
		Date d2 = new GregorianCalendar(2023, 9, 2).getTime(), d8 = new GregorianCalendar(2023, 9, 8).getTime();
		// Ana's full-day absence of 480 minutes in the week, carried by the absence event in slot
		// 0.
		Fc10 faltou = ponto(ana, d2, 0, 0, 480);
		faltou.setEvento(0, falta);
		faltou.setHorasFolha(0, 480);
		faltou.setFc10com0(0);
		RootDAO.factory.getFc10DAO().saveOrUpdate(faltou);
		// Both workers get a Sunday with the DSR event in slot 1 for 480 minutes and 480 in com0.
		Fc10[] domingos = { ponto(ana, d8, 0, 0, 0), ponto(bia, d8, 0, 0, 0) };
		for (Fc10 d : domingos) {
			d.setEvento(1, dsr);
			d.setHorasFolha(1, 480);
			d.setFc10com0(480);
			RootDAO.factory.getFc10DAO().saveOrUpdate(d);
		}
		// Runs for the shared cost centre over the two days with DSR code 0320; only Ana's week
		// has an absence.
		ProcessoMultitec.factory.getSCA0504BO().cancelarDSR(new ParametrosWhere("ab20id = :cc", "cc", cc.getAb20id()), nenhum(), nenhum(), List.of(d2, d8), List.of(0), true, true, null, null, 0, 0,
				new GregorianCalendar(2023, 8, 30).getTime(), "0320", new Decimal(0), new Decimal(1));
		Fc10 anaDomingo = RootDAO.factory.getFc10DAO().get(domingos[0].getFc10id()), biaDomingo = RootDAO.factory.getFc10DAO().get(domingos[1].getFc10id());
		// Ana's Sunday loses the DSR event and its minutes, and the 480 moves from com0 to com1;
		// Bia's Sunday keeps the event, its 480 minutes and com0, with com1 still null.
		assertEquals("null 0 0 480", anaDomingo.getAb93ByFc10eve01() + " " + anaDomingo.getFc10folha01() + " " + anaDomingo.getFc10com0() + " " + anaDomingo.getFc10com1());
		assertEquals("0320 480 480 null", biaDomingo.getAb93ByFc10eve01().getAb93codigo() + " " + biaDomingo.getFc10folha01() + " " + biaDomingo.getFc10com0() + " " + biaDomingo.getFc10com1());
	}
}
