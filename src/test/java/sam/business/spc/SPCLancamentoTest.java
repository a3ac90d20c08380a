/*
 * Sets up two cost centers, one item and two fixed costs, each split 70/30 between the centers
 * with the whole going to the item, plus the March and April 2023 entries. These fixtures are used
 * to check the cost listing, the entry reports, deleting entries, the estimated unit cost and its
 * exclusion, the cost per item, and importing values from accounting. Each test writes to its own
 * year (2019 to 2023), so no test sees another's months. textos joins a report's texts with "|",
 * so the assertions match whole rows as substrings.
 */
package sam.business.spc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab50;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd011;
import sam.vo.spc.Bd013;
import sam.vo.spc.Bd02;
import sam.vo.spc.Bd021;
import sam.vo.spc.Bd0211;
import sam.vo.spc.Bd022;
import sam.vo.spc.Bd0221;
import sam.vo.spc.Bd60;
import sam.vo.spc.Bd601;
import sam.vo.sgc.Eb01;

/** Custos fixos (Bd01) e seus lançamentos mensais (Bd02): a listagem (SPC0101L1), a importação dos valores (SPC0301), os relatórios (SPC5001, SPC5002, SPC6020) e as eliminações (SPC0202, SPC6002). */
public class SPCLancamentoTest {

	/**
	 * Created by banco and shared by every test.
	 */
	static Bd01 energia, aluguel;
	static Ab20 forno, embalagem;
	static Ab50 broa;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// The "51" and "52" prefixes keep the two center codes distinct, with a run-unique number
		// after each.
		forno = cc("51" + SistemaTeste.unico() % 100000, "FORNO");
		embalagem = cc("52" + SistemaTeste.unico() % 100000, "EMBALAGEM");
		broa = item("BROA DE MILHO");
		energia = custo("C01", "ENERGIA", 0);
		aluguel = custo("C02", "ALUGUEL", 1);
		lancamento(2023, 3, "1000.00", "400.00");
		lancamento(2023, 4, "1200.00", "400.00");
	}

	static Ab50 item(String nome) throws Exception {
		Aa50 descr = new Aa50();
		descr.setAa50na(nome);
		RootDAO.factory.getAa50DAO().save(descr);
		Ab50 i = new Ab50();
		i.setAa50(descr);
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(i.getNomeEmpCentralizadora()));
		// The code is the first three letters of the name plus a unique number; "BROA DE MILHO"
		// gives "BRO" followed by digits.
		i.setAb50codigo(nome.substring(0, 3) + SistemaTeste.unico() % 100000);
		i.setAb50umu("UN");
		i.setAb50mps(0);
		i.setAb50tipo(0);
		i.setAb50movest(1);
		RootDAO.factory.getAb50DAO().save(i);
		return i;
	}

	static Ab20 cc(String codigo, String nome) throws Exception {
		Ab20 c = new Ab20();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb20codigo(codigo);
		c.setAb20nome(nome);
		RootDAO.factory.getAb20DAO().save(c);
		return c;
	}

	/**
	 * The listing shows allocation type 0 as "0-Quantidade" and type 1 as "1-Percentual". Both
	 * costs split 70 to the oven and 30 to packaging, and send 100 percent to the broa item.
	 */
	static Bd01 custo(String codigo, String nome, int rateio) throws Exception {
		Bd01 c = new Bd01();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setBd01codigo(codigo);
		c.setBd01nome(nome);
		c.setBd01rateio(rateio);
		c.setBd01fase(0);
		Bd011 f = new Bd011();
		f.setAb20(forno);
		f.setBd011percentual(new Decimal("70"));
		f.setBd011origem(0);
		c.addToBd011s(f);
		Bd011 e = new Bd011();
		e.setAb20(embalagem);
		e.setBd011percentual(new Decimal("30"));
		e.setBd011origem(0);
		c.addToBd011s(e);
		Bd013 i = new Bd013();
		i.setAb50(broa);
		i.setBd013percentual(new Decimal("100"));
		c.addToBd013s(i);
		RootDAO.factory.getBd01DAO().save(c);
		return c;
	}

	/** o lançamento do mês com o valor de cada custo, o da energia repartido entre os centros de custo */
	static Bd02 lancamento(int ano, int mes, String valorEnergia, String valorAluguel) throws Exception {
		Bd02 l = new Bd02();
		l.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		l.setBd02ano(ano);
		l.setBd02mes(mes);
		Bd021 e = new Bd021();
		e.setBd01(energia);
		e.setBd021valor(new Decimal(valorEnergia));
		Bd0211 f = new Bd0211();
		f.setAb20(forno);
		f.setBd0211total(new Decimal(valorEnergia));
		f.setBd0211percentual(new Decimal("70"));
		// Only the oven's 70 percent share of energy is recorded on the entry: 1000.00 gives
		// 700.00. Rent carries no center breakdown.
		f.setBd0211valor(new Decimal(valorEnergia).multiply(new Decimal("0.7")));
		e.addToBd0211s(f);
		l.addToBd021s(e);
		Bd021 a = new Bd021();
		a.setBd01(aluguel);
		a.setBd021valor(new Decimal(valorAluguel));
		l.addToBd021s(a);
		RootDAO.factory.getBd02DAO().save(l);
		return l;
	}

	static String textos(JasperPrint print) {
		// The texts returned by TextosRelatorio.de are joined with "|" so that a row can be
		// matched as one substring.
		return String.join("|", TextosRelatorio.de(print));
	}

	@Test
	public void listagemDosCustos() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSPC0101L1BO().getDadosRelatorio(new ParametrosWhere("bd01codigo BETWEEN :ini AND :fim", new String[] { "ini", "fim" }, new Object[] { "C01", "C02" }), new HashMap<String, Object>());
		// The BETWEEN filter keeps only codes C01 to C02. endsWith requires energy's row followed
		// by rent's as the report's final texts, each ending in the description of its allocation
		// type.
		assertTrue(textos(print).endsWith("|rateio|" + energia.getBd01id() + "|1|2|C01|ENERGIA|0|0|0||||0|0-Quantidade|" + aluguel.getBd01id() + "|1|2|C02|ALUGUEL|1|0|0||||0|1-Percentual"), textos(print));
	}

	/** a listagem sem filtro: todos os custos */
	@Test
	public void listagemDosCustosSemFiltro() throws Exception {
		String t = textos(ProcessoMultitec.factory.getSPC0101L1BO().getDadosRelatorio(new ParametrosWhere(), new HashMap<String, Object>()));
		// Without a filter, both rows only need to appear somewhere.
		assertTrue(t.contains("|C01|ENERGIA|") && t.contains("|C02|ALUGUEL|"), t);
	}

	@Test
	public void relatoriosDosLancamentos() throws Exception {
		SPC5001BO bo = ProcessoMultitec.factory.getSPC5001BO();
		// The same Mar–Apr 2023 range is checked in the summary, synthetic and analytic layouts.
		for (JasperPrint print : new JasperPrint[] { bo.getDadosRelatorioResumido(2023, 3, 2023, 4, new HashMap<String, Object>()),
				bo.getDadosRelatorioSintetico(2023, 3, 2023, 4, new HashMap<String, Object>()), bo.getDadosRelatorioAnalitico(2023, 3, 2023, 4, new HashMap<String, Object>()) }) {
			String t = textos(print);
			// desde carries the last match position forward, so the four rows must appear in this
			// order. indexOf gives -1 when a row is missing, which fails the check.
			int desde = 0;
			for (String linha : new String[] { "|2023|3|C01|ENERGIA|1000|", "|2023|3|C02|ALUGUEL|400|", "|2023|4|C01|ENERGIA|1200|", "|2023|4|C02|ALUGUEL|400|" }) {
				desde = t.indexOf(linha, desde);
				assertTrue(desde > 0, linha + " em " + t);
			}
		}
	}

	@Test
	public void eliminarLancamentos() throws Exception {
		// January and February 2022 are created only for this test, so the deletion has nothing
		// else in that year to touch.
		lancamento(2022, 1, "10.00", "20.00");
		lancamento(2022, 2, "11.00", "21.00");
		ProcessoMultitec.factory.getSPC0202BO().eliminarLancamentos(2022, 1, 2022, 2);
		assertEquals(0, RootDAO.factory.getBd02DAO().findLancamentosBetweenData(1, 12, 2022, 2022).size());
		// The two 2023 entries from banco must be unaffected by the deletion.
		assertEquals(2, RootDAO.factory.getBd02DAO().findLancamentosBetweenData(3, 4, 2023, 2023).size());
	}

	/** o custo calculado do mês (Bd60) com o fixo a ratear e o variável de cada item, como o cálculo de custos o grava */
	static Bd60 custoCalculado(int ano, int mes, String fixo, String qt, Object... itens) throws Exception {
		Bd60 c = new Bd60();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setBd60anocalc(ano);
		c.setBd60mescalc(mes);
		c.setBd60fixo(new Decimal(fixo));
		c.setBd60qt(new Decimal(qt));
		// itens is read in triples of item, quantity and variable cost per unit. A length that is
		// not a multiple of 3 fails with an ArrayIndexOutOfBoundsException.
		for (int i = 0; i < itens.length; i += 3) {
			Bd601 l = new Bd601();
			l.setAb50((Ab50) itens[i]);
			l.setBd601qt(new Decimal((String) itens[i + 1]));
			l.setBd601variavel(new Decimal((String) itens[i + 2]));
			c.addToBd601s(l);
		}
		RootDAO.factory.getBd60DAO().save(c);
		return c;
	}

	/** custo unitário estimado (SPC6020): por mês o fixo por unidade mais o variável, e a média pesada pelas quantidades; excluir os custos (SPC6002) tira os do período */
	@Test
	public void custoUnitarioEstimadoEExclusao() throws Exception {
		Ab50 pao = item("PAO DE QUEIJO");
		// January 2021: 1000 / 200 = 5 fixed per unit, so broa costs 5 + 3 = 8 and pão costs 5 + 2
		// = 7.
		custoCalculado(2021, 1, "1000", "200", broa, "50", "3", pao, "20", "2");
		// February 2021: 1200 / 200 = 6, so broa costs 6 + 3 = 9. Pão has no February row.
		custoCalculado(2021, 2, "1200", "200", broa, "100", "3");
		ParametrosWhere itens = new ParametrosWhere("ab50id IN (:itens)", "itens", List.of(broa.getAb50id(), pao.getAb50id()));
		Date jan = new GregorianCalendar(2021, 0, 1).getTime(), fev = new GregorianCalendar(2021, 1, 1).getTime();
		JasperPrint print = ProcessoMultitec.factory.getSPC6020BO().getCustoUnitarioEstimado(itens, jan, fev, null, null, null, null, new HashMap<String, Object>());
		// Broa's average is weighted by quantity: (8 × 50 + 9 × 100) / 150 = 1300 / 150 = 8.67.
		// Pão has data only in January, so its average stays 7.
		assertTrue(textos(print).endsWith("|media|" + broa.getAb50codigo() + "|BROA DE MILHO|UN|8|9|0|0|0|0|8.67|" + pao.getAb50codigo() + "|PAO DE QUEIJO|UN|7|0|0|0|0|0|7"), textos(print));
		// Excluding the same two months must remove both Bd60 records, so broa no longer appears
		// in the report.
		ProcessoMultitec.factory.getSPC6002BO().excluirCustos(jan, fev);
		print = ProcessoMultitec.factory.getSPC6020BO().getCustoUnitarioEstimado(itens, jan, fev, null, null, null, null, new HashMap<String, Object>());
		assertFalse(textos(print).contains("BROA DE MILHO"), textos(print));
	}

	/** custo por item (SPC5002): o variável mais as parcelas fixas de cada custo, e o unitário pela produção (sem produção, zero) */
	@Test
	public void custoDosItensProduzidos() throws Exception {
		Ab50 pao = item("PAO FRANCES");
		Bd02 maio = new Bd02();
		maio.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		maio.setBd02ano(2020);
		maio.setBd02mes(5);
		// Broa: production 40, variable 100, fixed 30 + 20 = 50, total 150, and a unit cost of 150
		// / 40 = 3.75.
		maio.addToBd022s(producao(broa, "40", "100", "30", "20"));
		// Pão has no production, so its unit cost is shown as 0 even though its total is 15.
		maio.addToBd022s(producao(pao, "0", "10", "5", "0"));
		RootDAO.factory.getBd02DAO().save(maio);
		JasperPrint print = ProcessoMultitec.factory.getSPC5002BO().getDadosRelatorio(new Integer[] { 0, 1 }, new ParametrosWhere("ab50id IN (:itens)", "itens", List.of(broa.getAb50id(), pao.getAb50id())),
				5, 5, 2020, 2020, 0, 9, new HashMap<String, Object>());
		String t = textos(print);
		int b = t.indexOf("|1|" + broa.getAb50id() + "|0|" + broa.getAb50codigo() + "|BROA DE MILHO|UN|40|100|50|150|3.75|"), p = t.indexOf("|1|" + pao.getAb50id() + "|0|" + pao.getAb50codigo() + "|PAO FRANCES|UN|0|10|5|15|0");
		// Both rows must be found, with broa's before pão's.
		assertTrue(0 < b && b < p, t);
	}

	/**
	 * Builds a phase 1 production row with one Bd0221 for each fixed cost, energy and rent,
	 * holding that cost's fixed share.
	 */
	static Bd022 producao(Ab50 item, String producao, String variavel, String fixoEnergia, String fixoAluguel) {
		Bd022 p = new Bd022();
		p.setAb50(item);
		p.setBd022fase(1);
		p.setBd022producao(new Decimal(producao));
		p.setBd022variavel(new Decimal(variavel));
		for (Object[] f : new Object[][] { { energia, fixoEnergia }, { aluguel, fixoAluguel } }) {
			Bd0221 c = new Bd0221();
			c.setBd01((Bd01) f[0]);
			c.setBd0221fixo(new Decimal((String) f[1]));
			p.addToBd0221s(c);
		}
		return p;
	}

	/** importar os valores (SPC0301): sobre o acumulado por centro de custo que a contabilidade grava, cada custo ativo recebe, por centro de custo, o seu percentual do valor que a contabilidade repartiu ao centro no mês */
	@Test
	public void importarValoresDaContabilidade() throws Exception {
		// In January 2019 accounting sends 1000.00 to the oven and 500.00 to packaging.
		for (Object[] r : new Object[][] { { forno, "1000.00" }, { embalagem, "500.00" } }) {
			Eb01 reparte = new Eb01();
			reparte.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			reparte.setAb20((Ab20) r[0]);
			reparte.setEb01ano(2019);
			reparte.setEb01mes(1);
			reparte.setEb01valor(new Decimal((String) r[1]));
			RootDAO.factory.getEb01DAO().salvarEspecificoAtualizaAcumuladoContabil(reparte);
		}
		Bd02 importado = ProcessoMultitec.factory.getSPC0301BO().importarValoresCCustoContasContabeis(null, 2019, 1);
		for (Bd01 custo : new Bd01[] { energia, aluguel }) {
			Bd021 lancado = importado.getBd021s().stream().filter(l -> l.getBd01().getBd01id().equals(custo.getBd01id())).findFirst().get();
			// Each cost gets 70 percent of 1000 plus 30 percent of 500, that is 700 + 150 = 850.
			// Energy and rent share the same split, so both come to 850.00.
			assertEquals("850.00", lancado.getBd021valor().setScale(2).toPlainString());
			assertEquals("[1000.00 x 70 = 700.00, 500.00 x 30 = 150.00]", lancado.getBd0211s().stream()
					.map(c -> c.getBd0211total().setScale(2).toPlainString() + " x " + c.getBd0211percentual().intValue() + " = " + c.getBd0211valor().setScale(2).toPlainString()).sorted().collect(Collectors.toList()).toString());
		}
	}
}
