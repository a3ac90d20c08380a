/*
 * Five tests share one bem, two 30-minute services with different cost types, a part item and an
 * approving user, all set up once in @BeforeAll. Dates use month index 8, which is September 2023.
 * Each test builds its O.S. through os(), which saves them with Be25BO.gravarOS, and then drives
 * other business objects. These cover closing with costs (SMR2007BO), approval and postponement
 * (SMR2004BO, SMR2012BO), reports and deletion (SMR5011BO, SMR2001L1BO, SMR2008BO), history
 * reports (SMR5020BO to SMR5022BO), part need and SI generation (SMR2011BO), and part issue and
 * return (SMR2009BO, SMR2010BO). Each test uses its own days, so the date-ranged reports and the
 * deletion over the 25th and 26th see only that test's O.S.
 */
package sam.business.smr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab25;
import cadastro.Ab50;
import cadastro.Ab59;
import cadastro.Ab83;
import sam.business.sfp.SFPBOTest;
import sam.business.spp.SPPTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;
import sam.vo.cadastro.Aa34;
import sam.vo.smr.Be01;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;
import sam.vo.smr.Be2511;
import sam.vo.smr.Be2513;
import sam.vo.smr.Be2514;
import sam.vo.scv.Cb02;

/** Ordens de serviço: aprovação, adiamento, encerramento com custos, relatório e exclusão. */
public class SMR2007BOTest {

	static Ab25 bem;
	static Be01 fixo, porMinuto;
	static Ab50 peca;
	static Aa30 aprovador;
	/**
	 * A per-run base times ten, plus 500000. os() pre-increments it, so each O.S. in a run gets
	 * the next number.
	 */
	static int num = (int) (SistemaTeste.unico() % 100000) * 10 + 500000;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		bem = SMRTeste.bem("Prensa hidráulica");
		fixo = SMRTeste.servico("FIX", 30);
		// Cost type 0 with value 50 and cost type 1 with value 2. encerrarComCustos expects 50
		// from the first service and 2 × 30 minutes = 60 from the second.
		fixo.setBe01custotipo(0);
		fixo.setBe01custovlr(new Decimal(50));
		RootDAO.factory.getBe01DAO().saveOrUpdate(fixo);
		porMinuto = SMRTeste.servico("MIN", 30);
		porMinuto.setBe01custotipo(1);
		porMinuto.setBe01custovlr(new Decimal(2));
		RootDAO.factory.getBe01DAO().saveOrUpdate(porMinuto);
		// The "4" argument matches the unit price the tests multiply by: 3 × 4 = 12 in
		// encerrarComCustos and 5 × 4 = 20 in necessidadeDePecas.
		peca = SPPTeste.item("V", 0, "4");
		// usuário que aprova as O.S. da manutenção
		String login = SPPTeste.cod("MANUT");
		// Creates a user, loads its Aa30 by login, sets its parameter ORDSERVMANUT to "1" and
		// links it to the active company through Aa34. aprovarEAdiar expects each new O.S. to
		// carry exactly one Be252, which aprovarOS fills for this user.
		SistemaTeste.usuario(login, "x", null);
		aprovador = RootDAO.factory.getAa30DAO().findByUniqueKey(login);
		Aa301 p = new Aa301();
		p.setAa30(aprovador);
		p.setAa301ccp("ORDSERVMANUT");
		p.setAa301conteudo("1");
		RootDAO.factory.getAa301DAO().salvarEspecificoBOParametro(p);
		Aa34 e = new Aa34();
		e.setAa30(aprovador);
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		RootDAO.factory.getAa34DAO().saveOrUpdate(e);
	}

	static Date dia(int d) {
		return new GregorianCalendar(2023, 8, d).getTime();
	}

	/** O.S. do bem às 08:00 do dia, com os serviços dados, gravada pelo Be25BO */
	static Be25 os(int d, Be01... servicos) throws Exception {
		Be25 os = new Be25();
		os.setAa65(bem.getAa65());
		os.setAb25(bem);
		os.setBe25num(++num);
		os.setBe25data(dia(d));
		os.setBe25hora(Time.valueOf("08:00:00"));
		os.setBe25tipo(0);
		// Numbers the lines from 1 in argument order. Each line gets 30 minutes, which matches the
		// per-minute cost and the 08:30 end after postponement.
		int seq = 0;
		for (Be01 s : servicos) {
			Be251 l = new Be251();
			l.setBe251seq(++seq);
			l.setBe01(s);
			l.setBe251tempo(30);
			os.addToBe251s(l);
		}
		ProcessoMultitec.factory.getBe25BO().gravarOS(os, false);
		return os;
	}

	/** encerrar soma o custo fixo (50), o por minuto (2 x 30), as peças pelo preço médio (3 x 4) e as despesas */
	@Test
	public void encerrarComCustos() throws Exception {
		Be25 os = os(4, fixo, porMinuto);
		for (Be251 s : os.getBe251s()) {
			// Compares by reference against the static Be01 instance that os() put on the line.
			if (s.getBe01() == porMinuto) {
				// Sets a real time of 08:30 to 09:00 (30 × 60000 ms) and 3 parts, both planned and
				// real, on the per-minute line.
				long ini = new GregorianCalendar(2023, 8, 4, 8, 30).getTimeInMillis();
				s.setBe251realini(ini);
				s.setBe251realfim(ini + 30 * 60000L);
				Be2511 p = new Be2511();
				p.setAb50(peca);
				p.setBe2511qtprev(new Decimal(3));
				p.setBe2511qtreal(new Decimal(3));
				s.addToBe2511s(p);
			} else {
				// The fixed-cost line carries the only expense, 7.5.
				Be2513 d = new Be2513();
				d.setBe2513descr("frete");
				d.setBe2513valor(new Decimal("7.5"));
				s.addToBe2513s(d);
			}
		}
		ProcessoMultitec.factory.getSMR2007BO().encerrarOS(Arrays.asList(os), new Decimal(1), 1);
		// Reloads to read the stored totals. Service is 50 + 60 = 110 and supplies are 3 × 4 = 12.
		// Exec stays 0 because no Be2514 executor was added.
		os = RootDAO.factory.getBe25DAO().get(os.getBe25id());
		assertNotNull(os.getBe25encdata());
		SPPTeste.igual("110", os.getBe25servico());
		SPPTeste.igual("12", os.getBe25insumo());
		SPPTeste.igual("7.5", os.getBe25despesas());
		SPPTeste.igual("0", os.getBe25exec());
	}

	/** aprovar grava a data na aprovação do usuário; adiar leva a O.S. ao novo dia mantendo a hora */
	@Test
	public void aprovarEAdiar() throws Exception {
		// a and b are on different days. Only a is approved, so b's single Be252 keeps a null
		// date.
		Be25 a = os(11, fixo), b = os(12, fixo);
		assertEquals(1, a.getBe252s().size());
		ProcessoMultitec.factory.getSMR2004BO().aprovarOS(Arrays.asList(a.getBe25id()), aprovador);
		assertNotNull(RootDAO.factory.getBe25DAO().get(a.getBe25id()).getBe252s().iterator().next().getBe252data());
		assertNull(RootDAO.factory.getBe25DAO().get(b.getBe25id()).getBe252s().iterator().next().getBe252data());
		ProcessoMultitec.factory.getSMR2012BO().adiarOS(Arrays.asList(b), dia(20), "falta de peça");
		b = RootDAO.factory.getBe25DAO().get(b.getBe25id());
		// The O.S. hour of 08:00 is kept on the 20th, and its one 30-minute line gives a planned
		// end of 08:30.
		assertEquals(new GregorianCalendar(2023, 8, 20, 8, 0).getTimeInMillis(), b.getBe25previni());
		assertEquals(new GregorianCalendar(2023, 8, 20, 8, 30).getTimeInMillis(), b.getBe25prevfim());
		assertEquals("falta de peça", b.getBe25obs());
	}

	/** relatório das O.S. do período; excluir mantendo as encerradas apaga só as abertas */
	@Test
	public void relatorioEExclusao() throws Exception {
		// a is given a closing date and saved through saveOrUpdateEspecificoOS. b stays open.
		Be25 a = os(25, fixo), b = os(26, porMinuto);
		a.setBe25encdata(dia(26));
		RootDAO.factory.getBe25DAO().saveOrUpdateEspecificoOS(a);
		ParametrosWhere doBem = ParametrosWhere.createWhere("be25bem = :bem", "bem", bem.getAb25id());
		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSMR5011BO().getDadosRelatorio(0, 999999999, dia(25), dia(26), doBem, 2, 0, new HashMap<>()));
		assertTrue(t.contains(String.valueOf(a.getBe25num())) && t.contains(String.valueOf(b.getBe25num())), t.toString());
		String idm = SPPTeste.layoutIDM("SMR2001", "be25num", "tipo", "dataPrevIni");
		t = SPPTeste.textos(ProcessoMultitec.factory.getSMR2001L1BO().getDadosIDM(idm, 0, 999999999, dia(25), dia(26), bem.getAb25id(), bem.getAb25id(),
				ParametrosWhere.createWhere(""), 2, new HashMap<>()));
		// The expected order is a then b. Each O.S. contributes its number, "0-Corretiva" for
		// be25tipo 0, and the Date text of 08:00 on its day as the planned start.
		assertEquals(Arrays.asList(String.valueOf(a.getBe25num()), "0-Corretiva", String.valueOf(new GregorianCalendar(2023, 8, 25, 8, 0).getTime()), String.valueOf(b.getBe25num()), "0-Corretiva",
				String.valueOf(new GregorianCalendar(2023, 8, 26, 8, 0).getTime())), t);
		// Covers the 25th and 26th for this bem. The closed a must survive and the open b must be
		// gone.
		ProcessoMultitec.factory.getSMR2008BO().excluirOS(doBem, null, null, dia(25), dia(26), true);
		assertNotNull(RootDAO.factory.getBe25DAO().get(a.getBe25id()));
		assertNull(RootDAO.factory.getBe25DAO().get(b.getBe25id()));
	}

	/** históricos do bem e dos serviços: período real por extenso e custo da O.S. encerrada */
	@Test
	public void historicos() throws Exception {
		// The first O.S. gets a real time of 06:00 to 07:00 on the 15th and is closed. The second,
		// made with the per-minute service, stays open.
		Be25 os = os(15, fixo);
		os.setBe25realini(new GregorianCalendar(2023, 8, 15, 6, 0).getTimeInMillis());
		os.setBe25realfim(new GregorianCalendar(2023, 8, 15, 7, 0).getTimeInMillis());
		ProcessoMultitec.factory.getSMR2007BO().encerrarOS(Arrays.asList(os), new Decimal(1), 1);
		Be25 outra = os(15, porMinuto);
		Ab83 executor = SFPBOTest.trabalhador();
		executor.setAb83codigo(SPPTeste.cod("E"));
		executor.setAb83nome("Executor");
		RootDAO.factory.getAb83DAO().saveOrUpdate(executor);
		// One executor is added on the 15th to the open O.S.'s first line, which is then saved
		// again. The SMR5022BO report filtered on that worker must list it.
		Be2514 exec = new Be2514();
		exec.setAb83(executor);
		exec.setBe2514data(dia(15));
		outra.getBe251s().iterator().next().addToBe2514s(exec);
		ProcessoMultitec.factory.getBe25BO().gravarOS(outra, false);
		ParametrosWhere doBem = ParametrosWhere.createWhere("ab25id = :bem", "bem", bem.getAb25id());
		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSMR5020BO().getDadosRelatorio(dia(15), dia(15), doBem, 0, new HashMap<>()));
		// Two O.S. of the bem fall on the 15th, and the day's Date text must appear exactly twice.
		assertEquals(2, t.stream().filter(x -> x.equals(String.valueOf(dia(15)))).count(), t.toString());
		t = SPPTeste.textos(ProcessoMultitec.factory.getSMR5021BO().getDadosRelatorio(dia(15), dia(15), ParametrosWhere.createWhere(""), doBem, new HashMap<>()));
		// The period is printed as "15/09/2023 a 15/09/2023", which confirms that month index 8 is
		// September.
		assertTrue(t.contains("15/09/2023 a 15/09/2023"), t.toString());
		assertTrue(t.contains(fixo.getBe01codigo()) && t.contains(porMinuto.getBe01codigo()), t.toString());
		assertTrue(t.contains("0"), t.toString()); // custo da encerrada: só serviço, sem executantes, peças, recursos e despesas
		ParametrosWhere doExecutor = ParametrosWhere.createWhere("ab83id = :trab", "trab", executor.getAb83id());
		t = SPPTeste.textos(ProcessoMultitec.factory.getSMR5022BO().getDadosRelatorio(dia(15), dia(15), ParametrosWhere.createWhere(""), doExecutor, new HashMap<>()));
		assertTrue(t.contains("Executor") && t.contains(String.valueOf(outra.getBe25num())), t.toString());
	}

	/** peças previstas nas O.S. e ainda não baixadas: necessidade somada, relatório valorizado e SI gerada */
	@Test
	public void necessidadeDePecas() throws Exception {
		// With minimum lot and lot multiple both 0, the asserted purchase suggestion equals the
		// gross need.
		peca.setAb50lotemin(new Decimal(0));
		peca.setAb50multilote(new Decimal(0));
		peca.setAb50leadtime(2);
		RootDAO.factory.getAb50DAO().saveOrUpdate(peca);
		Be25 a = os(18, fixo), b = os(19, fixo);
		for (Be25 os : new Be25[] {a, b}) {
			Be2511 p = new Be2511();
			p.setAb50(peca);
			// a needs 2 and b needs 3, so the single row sums to 5. sce is 0, where the
			// requisition test shows that 1 marks the part as issued.
			p.setBe2511qtprev(new Decimal(os == a ? 2 : 3));
			p.setBe2511qtreal(new Decimal(0));
			p.setBe2511sce(0);
			os.getBe251s().iterator().next().addToBe2511s(p);
			ProcessoMultitec.factory.getBe25BO().gravarOS(os, false);
		}
		SMR2011BO bo = ProcessoMultitec.factory.getSMR2011BO();
		// Returns one row for the one item. Its mapOSQtde holds two entries, one per O.S.
		MultiMap n = bo.calcularNecessidade(Arrays.asList(a.getBe25id(), b.getBe25id()), false, false, false, dia(28));
		assertEquals(1, n.size());
		SPPTeste.igual("5", n.getValorDecimal(0, "necessidadeBruta"));
		SPPTeste.igual("5", n.getValorDecimal(0, "sugestaoCompra"));
		assertEquals(2, ((MultiKeyMap) n.getValueAt(0, "mapOSQtde")).size());
		// The SI input is built by hand with the need's item and O.S. map, a quantity of 5 and the
		// 28th.
		MultiMap si = new MultiMap("item, quantidade, data, mapOSQtde");
		si.addRow(n.getValueAt(0, "item"), new Decimal(5), dia(28), n.getValueAt(0, "mapOSQtde"));
		// The unitario and total columns are added before the report. The report then shows 20,
		// which is 5 × 4.
		n.addColuns("unitario, total");
		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSMR2011L1BO().getDadosRelatorio(n, 0, new HashMap<>()));
		assertTrue(t.contains(peca.getAb50codigo()) && t.contains("20"), t.toString()); // 5 x 4 (preço médio)
		String r = bo.gerarSI(dia(28), si, null);
		// Keeps only the digits of the returned text and uses them as the Cb02 key.
		Cb02 gerada = RootDAO.factory.getCb02DAO().findByUniqueKey(Integer.valueOf(r.replaceAll("\\D", "")));
		assertEquals(1, gerada.getCb021s().size());
		// The single generated line's note lists both O.S. numbers in the order a, b and ends with
		// a period.
		assertEquals("O.S: " + a.getBe25num() + ", " + b.getBe25num() + ".", gerada.getCb021s().iterator().next().getCb021obs());
	}

	/** requisitar a peça da O.S. (sem movimentar estoque) marca-a baixada com a quantidade real; devolver subtrai e, zerada, desmarca */
	@Test
	public void requisicaoEDevolucaoDePecas() throws Exception {
		Be25 os = os(22, fixo);
		Be2511 p = new Be2511();
		p.setAb50(peca);
		p.setBe2511qtprev(new Decimal(3));
		p.setBe2511qtreal(new Decimal(0));
		p.setBe2511sce(0);
		os.getBe251s().iterator().next().addToBe2511s(p);
		ProcessoMultitec.factory.getBe25BO().gravarOS(os, false);
		Date[] datas = {dia(22), dia(22)};
		// Issuing the full 3 sets sce to 1 and the real quantity to 3.
		ProcessoMultitec.factory.getSMR2009BO().efetuarRequisicaoItensPartida(null, datas, p.getBe2511id(), new Decimal(3));
		p = RootDAO.factory.getBe2511DAO().get(p.getBe2511id());
		assertEquals(1, p.getBe2511sce());
		SPPTeste.igual("3", p.getBe2511qtreal());
		Ab59 devolucao = SPPTeste.codigoMovimentacao();
		devolucao.setAb59mov(0);
		RootDAO.factory.getAb59DAO().saveOrUpdate(devolucao);
		// Quantities to return are keyed by Be2511 id. Returning 1 leaves 3 − 1 = 2. Putting 2
		// under the same key and returning again leaves 0, and sce drops back to 0.
		Map<Long, Decimal> devolvidas = new HashMap<>();
		devolvidas.put(p.getBe2511id(), new Decimal(1));
		SMR2010BO bo = ProcessoMultitec.factory.getSMR2010BO();
		bo.efetuarDevolucaoItens(Arrays.asList(SPPTeste.lancamento(peca, 0, "1", dia(22), devolucao, SPPTeste.status(), SPPTeste.local())), datas, devolvidas);
		SPPTeste.igual("2", RootDAO.factory.getBe2511DAO().get(p.getBe2511id()).getBe2511qtreal());
		devolvidas.put(p.getBe2511id(), new Decimal(2));
		bo.efetuarDevolucaoItens(Arrays.asList(SPPTeste.lancamento(peca, 0, "2", dia(22), devolucao, SPPTeste.status(), SPPTeste.local())), datas, devolvidas);
		p = RootDAO.factory.getBe2511DAO().get(p.getBe2511id());
		SPPTeste.igual("0", p.getBe2511qtreal());
		assertEquals(0, p.getBe2511sce());
	}
}
