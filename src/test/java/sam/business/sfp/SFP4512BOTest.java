/*
 * Builds three accounts and two posting models that debit the expense account and credit one
 * provision account each, plus one Fb30 for each of two workers' cost centers that points its
 * vacation and 13th values at those models. A Fb31 for March 2024 then gets one Fb311 per worker,
 * and contabilizarProvisao posts it under the lot code PROV0324. The Eb07 lot and its Eb071
 * entries are read back through the DAOs. After all tests, recarregarEmpresa installs the system
 * again and logs in as ADMIN.
 */
package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab24;
import cadastro.Ab83;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sfp.Fb30;
import sam.vo.sfp.Fb31;
import sam.vo.sfp.Fb311;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

/** Contabilização da provisão de férias e 13º (SFP4512): um lançamento por modelo da planilha do centro de custo, num lote com a soma. */
public class SFP4512BOTest {

	/**
	 * Gives each account made by conta its own reduzido, starting at 1; it is static and never
	 * reset.
	 */
	static int reduzido;

	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	static Ab21 conta(String codigo, String nome) throws Exception {
		Ab21 c = new Ab21();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb21codigo(codigo);
		c.setAb21nome(nome);
		c.setAb21reduzido(++reduzido);
		c.setAb21indnat(1);
		c.setAb21icc(0);
		c.setAb21ient(0);
		c.setAb21troca5g(0);
		c.setAb21bloq(0);
		c.setAb21caixa(0);
		RootDAO.factory.getAb21DAO().save(c);
		return c;
	}

	/**
	 * Saves an Ab23 under the same code as the Ab24 and links it to the model. Its text is what
	 * each posted entry is expected to carry in Eb071historico.
	 */
	static Ab24 modelo(String codigo, Ab21 debito, Ab21 credito, String historico) throws Exception {
		Ab23 h = new Ab23();
		h.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		h.setAb23codigo(codigo);
		h.setAb23redacao(historico);
		RootDAO.factory.getAb23DAO().save(h);
		Ab24 m = new Ab24();
		m.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		m.setAb24codigo(codigo);
		m.setAb21ByAb24ctadeb(debito);
		m.setAb21ByAb24ctacred(credito);
		m.setAb23(h);
		m.setAb24ci(0);
		RootDAO.factory.getAb24DAO().save(m);
		return m;
	}

	static void provisao(Fb31 fb31, Ab83 trab, double ferias, double decimo) throws Exception {
		Fb311 v = new Fb311();
		v.setFb31(fb31);
		v.setAb83(trab);
		v.setAb20(trab.getAb20());
		// Each setter is found by reflection from its suffix: vlrfer gets ferias, vlr13 gets
		// decimo, and the six INSS, FGTS and PIS fields get 0.
		for (String z : new String[] { "vlrfer", "inssfer", "fgtsfer", "pisfer", "vlr13", "inss13", "fgts13", "pis13" })
			Fb311.class.getMethod("setFb311" + z, Decimal.class).invoke(v, new Decimal(z.equals("vlrfer") ? ferias : z.equals("vlr13") ? decimo : 0));
		RootDAO.factory.getFb311DAO().save(v);
	}

	@Test
	public void contabilizarProvisao() throws Exception {
		SistemaTeste.instalar();
		Ab21 despesa = conta("41101000001", "DESPESA COM PESSOAL"), provFerias = conta("21101000001", "PROVISAO DE FERIAS"),
				prov13 = conta("21101000002", "PROVISAO DE 13");
		Ab24 ferias = modelo("PFE", despesa, provFerias, "PROVISAO DE FERIAS"), decimo = modelo("P13", despesa, prov13, "PROVISAO DE 13 SALARIO");
		Ab83 ana = SFPBOTest.trabalhador(), bia = SFPBOTest.trabalhador();
		for (Ab20 cc : new Ab20[] { ana.getAb20(), bia.getAb20() }) {
			Fb30 planilha = new Fb30();
			planilha.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			planilha.setAb20(cc);
			planilha.setAb24ByFb30lpvlrfer(ferias);
			planilha.setAb24ByFb30lpvlr13(decimo);
			RootDAO.factory.getFb30DAO().save(planilha);
		}
		Fb31 fb31 = new Fb31();
		fb31.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		fb31.setFb31ano(2024);
		fb31.setFb31mes(3);
		// Starts at 0; after posting it is expected to be 1, which marks the provision as posted.
		fb31.setFb31sgc(0);
		RootDAO.factory.getFb31DAO().save(fb31);
		// Ana has 125 vacation and 100 13th; Bia has 250.50 and 0. The lot totals 125 + 100 +
		// 250.50 = 475.50, and Bia's zero 13th is expected to yield no entry, which leaves three
		// entries.
		provisao(fb31, ana, 125, 100);
		provisao(fb31, bia, 250.5, 0);

		ProcessoMultitec.factory.getSFP4512BO().contabilizarProvisao(fb31, null, null, "PROV0324", new GregorianCalendar(2024, 2, 31).getTime(),
				new GregorianCalendar(2024, 2, 31).getTime(), false, 2, null, null, true, 0, null);
		Eb07 lote = RootDAO.factory.getEb07DAO().findByUniqueKey("PROV0324");
		// setScale(2) makes 475.5 print as 475.50, so the comparison does not depend on the stored
		// scale.
		assertEquals("475.50", lote.getEb07valor().setScale(2).toPlainString());
		// os valores de férias e 13º maiores que zero de cada centro de custo, nos modelos da sua planilha (a ordem segue os centros)
		List<Eb071> l = new ArrayList<>(RootDAO.factory.getEb07DAO().findById(lote.getEb07id()).getEb071s());
		assertEquals(List.of("41101000001>21101000001 125.00 PROVISAO DE FERIAS", "41101000001>21101000001 250.50 PROVISAO DE FERIAS",
				"41101000001>21101000002 100.00 PROVISAO DE 13 SALARIO"),
				l.stream().map(e -> e.getAb21ByEb071ctadeb().getAb21codigo() + ">" + e.getAb21ByEb071ctacred().getAb21codigo() + " " + e.getEb071valor().setScale(2).toPlainString()
						+ " " + e.getEb071historico()).sorted().collect(Collectors.toList()));
		// The entry numbers are expected to run 1, 2, 3 with no gaps, whatever order the set
		// returns.
		assertEquals(List.of(1, 2, 3), l.stream().map(Eb071::getEb071lct).sorted().collect(Collectors.toList()));
		// a provisão fica marcada como contabilizada
		assertEquals(1, RootDAO.factory.getFb31DAO().findByUniqueKey(2024, 3).getFb31sgc());
	}
}
