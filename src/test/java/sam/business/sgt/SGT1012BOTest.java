package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab06;
import cadastro.Ab061;
import cadastro.Ab12;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab80;
import sam.dao.cgs.Ab06DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed20DAO;
import sam.dao.sgt.Ed271DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.sgt.Ed20;
import sam.vo.sgt.Ed25;
import sam.vo.sgt.Ed26;
import sam.vo.sgt.Ed28;
import sam.vo.sgt.Ed281;
import sam.business.sfp.EmpresaAtivaTeste;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.srf.Ea012;
import sam.vo.sgt.Ed27;
import sam.vo.sgt.Ed271;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

/** Apurações do ICMS (SGT1010) e do IPI (SGT1012) do mês: débitos das saídas, créditos das entradas, sem os documentos cancelados, com o saldo credor anterior e os ajustes. */
public class SGT1012BOTest {

	/**
	 * Holds the empresa fields saved before banco changes the municipio; they are put back after
	 * all tests.
	 */
	static Map<String, Object> empresaAntes;

	@AfterAll
	static void devolverEmpresa() throws Exception {
		EmpresaAtivaTeste.devolver(empresaAntes);
	}

	static Ab19 situacao(String codigo, String efd) throws Exception {
		Ab19 s = new Ab19();
		// The record goes to the empresa centralizadora for this entity, like every other record
		// here.
		s.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(s.getNomeEmpCentralizadora()));
		s.setAb19codigo(codigo);
		s.setAb19descr("SITUACAO " + codigo);
		RootDAO.factory.getAb19DAO().save(s);
		Ab12 d = new Ab12();
		d.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(d.getNomeEmpCentralizadora()));
		d.setAb19(s);
		d.setAb12efd(efd);
		RootDAO.factory.getAb12DAO().save(d);
		return s;
	}

	static Ab13 cfop(String codigo) throws Exception {
		Ab13 c = new Ab13();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(c.getNomeEmpCentralizadora()));
		c.setAb13codigo(codigo);
		c.setAb13descr("CFOP " + codigo);
		RootDAO.factory.getAb13DAO().save(c);
		return c;
	}

	static Aa601 municipio;

	static void nota(Ab15 tipo, Ab80 ent, Ab19 sit, Ab13 cfop, int oper, int num, Date data, double ipi, double icms) throws Exception {
		Ea01 d = new Ea01();
		d.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(d.getNomeEmpCentralizadora()));
		d.setAb15ByEa01tipo(tipo);
		d.setAb80ByEa01ent(ent);
		d.setAb19ByEa01sitdoc(sit);
		d.setEa01oper(oper);
		d.setEa01num(num);
		d.setEa01emissao(0);
		d.setEa01dtemis(data);
		d.setEa01dtes(data);
		// Situação 02 is the cancelled one. The nota gets a cancel date and must drop out of every
		// apuração.
		if ("02".equals(sit.getAb19codigo())) d.setEa01cancdata(data);
		RootDAO.factory.getEa01DAO().save(d);
		Ea011 i = new Ea011();
		i.setEa01ByEa011doc(d);
		i.setEa011seq(1);
		i.setAb13(cfop);
		// All 130 value fields are set to zero first; only fields 3 to 7 carry amounts.
		for (int v = 0; v < 130; v++) i.setValor(v, new Decimal(0));
		i.setValor(3, new Decimal(ipi));
		i.setValor(4, new Decimal(icms));
		// For ICMS 180, 72 and 54 this gives ST 30, 12 and 9; difal 18, 7.20 and 5.40; and FCP 9,
		// 3.60 and 2.70.
		i.setValor(5, new Decimal(icms / 6)); // ICMS ST
		i.setValor(6, new Decimal(icms / 10)); // diferencial de alíquota da UF de destino
		i.setValor(7, new Decimal(icms / 20)); // FCP da UF de destino
		RootDAO.factory.getEa011DAO().save(i);
		Ea012 e = new Ea012();
		e.setEa01(d);
		e.setAa601ByEa012municipio(municipio);
		RootDAO.factory.getEa012DAO().save(e);
	}

	static Ed271 ajuste(Ed27 apuracao, int tipo, double valor) throws Exception {
		Ed271 a = new Ed271();
		a.setEd27(apuracao);
		a.setEd271tipo(tipo);
		a.setEd271valor(new Decimal(valor));
		new Ed271DAO().save(a);
		return a;
	}

	static Ed27 apuracao(int mes, double saldoCredor) throws Exception {
		Ed27 e = new Ed27();
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		e.setEd27ano(2024);
		e.setEd27mes(mes);
		e.setEd27saldocredor(new Decimal(saldoCredor));
		RootDAO.factory.getEd27DAO().save(e);
		return e;
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// o IPI dos itens fica no campo 3 (VL_IPI do E510) e o ICMS no 4 (VL_ICMS do C190), layout 3 da EFD
		Ab06 lay = new Ab06();
		lay.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(lay.getNomeEmpCentralizadora()));
		lay.setAb06layout(3);
		new Ab06DAO().save(lay);
		// These indexes must match the value fields that nota fills: 3 IPI, 4 ICMS, 5 ST, 6 difal
		// and 7 FCP.
		for (String[] c : new String[][] { { "E510", "VL_IPI", "3" }, { "C190", "VL_ICMS", "4" }, { "C190", "VL_ICMS_ST", "5" }, { "C101", "VL_ICMS_UF_DEST", "6" },
				{ "C101", "VL_FCP_UF_DEST", "7" } }) {
			Ab061 v = new Ab061();
			v.setAb06(lay);
			v.setAb061reg(c[0]);
			v.setAb061campo(c[1]);
			v.setAb061numvlr(Integer.valueOf(c[2]));
			RootDAO.factory.getAb061DAO().save(v);
		}
		// SP may already exist from another test, so it is reused instead of saved again.
		sp = RootDAO.factory.getAa60DAO().findByUniqueKey("SP");
		if (sp == null) {
			sp = new Aa60();
			sp.setAa60uf("SP");
			sp.setAa60nome("SAO PAULO");
			RootDAO.factory.getAa60DAO().save(sp);
		}
		// a empresa fica em MG: SP é a UF de destino do diferencial de alíquota
		empresaAntes = EmpresaAtivaTeste.guardar("Aa601ByAa65municipio");
		Aa60 mg = new Aa60();
		mg.setAa60uf("MG");
		mg.setAa60nome("MINAS GERAIS");
		RootDAO.factory.getAa60DAO().save(mg);
		Aa601 bh = new Aa601();
		bh.setAa60(mg);
		bh.setAa601nome("BELO HORIZONTE");
		RootDAO.factory.getAa601DAO().save(bh);
		// The change is also written to the database, so the apuração reads the empresa as being
		// in MG.
		VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().setAa601ByAa65municipio(bh);
		RootDAO.factory.getAa65DAO().update(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// This is the destination municipio of every nota, in SP.
		municipio = new Aa601();
		municipio.setAa60(sp);
		municipio.setAa601nome("SANTOS");
		RootDAO.factory.getAa601DAO().save(municipio);
		Ab15 nf = new Ab15();
		nf.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(nf.getNomeEmpCentralizadora()));
		nf.setAb15codigo("NF");
		nf.setAb15nome("NOTA FISCAL");
		RootDAO.factory.getAb15DAO().save(nf);
		Ed20 escrita = new Ed20();
		escrita.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(escrita.getNomeEmpCentralizadora()));
		escrita.setAb15(nf);
		escrita.setEd20regc100(1);
		new Ed20DAO().save(escrita);
		Aa80 a = new Aa80();
		a.setAa80nome("PARCEIRO IPI");
		a.setAa80na("PARC");
		RootDAO.factory.getAa80DAO().save(a);
		Ab80 ent = new Ab80();
		ent.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ent.getNomeEmpCentralizadora()));
		ent.setAa80(a);
		ent.setAb80codigo("IPI1");
		RootDAO.factory.getAb80DAO().save(ent);
		Ab19 regular = situacao("00", "00"), cancelado = situacao("02", "02");
		Ab13 venda = cfop("5101"), interestadual = cfop("6101"), compra = cfop("1101");
		Date marco = new GregorianCalendar(2024, 2, 10).getTime();
		// Oper 1 notas are saídas and oper 0 notas are entradas. The cancelled nota 3 carries 999
		// so it would stand out if counted. Nota 4 is dated in April, outside the March apuração.
		nota(nf, ent, regular, venda, 1, 1, marco, 100, 180);
		nota(nf, ent, regular, interestadual, 1, 2, marco, 40, 72);
		nota(nf, ent, cancelado, venda, 1, 3, marco, 999, 999);
		nota(nf, ent, regular, compra, 0, 77, marco, 30, 54);
		nota(nf, ent, regular, venda, 1, 4, new GregorianCalendar(2024, 3, 1).getTime(), 500, 500);
		// February's saldo credor of 20 becomes March's IPI credant; March itself starts at zero.
		apuracao(2, 20);
		Ed27 ed27 = apuracao(3, 0);
		// In apurarIPI, ajuste tipo 0 enters as outrosdeb (5) and tipo 1 as outroscred (7).
		ajuste(ed27, 0, 5);
		ajuste(ed27, 1, 7);
		Ed25 fev = new Ed25();
		fev.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		fev.setEd25ano(2024);
		fev.setEd25mes(2);
		// February's ICMS saldo credor, which becomes the 100 credant of apurarICMS.
		fev.setEd25saldocredor(new Decimal(100));
		RootDAO.factory.getEd25DAO().save(fev);
		Ed26 fevSt = new Ed26();
		fevSt.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		fevSt.setAa60(sp);
		fevSt.setEd26ano(2024);
		fevSt.setEd26mes(2);
		// February's ST saldo credor for SP, which becomes the 10 credant of apurarICMS_ST_ByUF.
		fevSt.setEd26saldocredor(new Decimal(10));
		RootDAO.factory.getEd26DAO().save(fevSt);
	}

	static Aa60 sp;

	/** ICMS diferencial de alíquota e FCP de SP (SGT1013): as saídas para a UF de destino, sem a nota cancelada e com o crédito do FCP da entrada; a apuração de março fica gravada */
	@Test
	public void apurarDifalFcp() throws Exception {
		// Any day of March selects the March apuração.
		ProcessoMultitec.factory.getSGT1013BO().apurarICMS_ST_ByUF(new GregorianCalendar(2024, 2, 15).getTime(), sp, null);
		Ed28 d = RootDAO.factory.getEd28DAO().findByUniqueKey(2024, 3, sp.getAa60id());
		// difal: 18 + 7,20 das saídas; FCP: 9 + 3,60 menos o FCP da entrada (2,70)
		assertEquals("25.20 0.00 25.20 25.20 12.60 2.70 9.90", List.of(d.getEd28debdifal(), d.getEd28creddifal(), d.getEd28sdodevdifal(), d.getEd28vlrrecoldifal(),
				d.getEd28debfcp(), d.getEd28credfcp(), d.getEd28vlrrecolfcp()).stream().map(v -> v.setScale(2).toPlainString()).collect(Collectors.joining(" ")));
		// ajustes (recalcularAjustesICMSDif_Fcp): o de código de débito do difal soma 3; o sem código fica de fora
		for (Ab19 codigo : Arrays.asList(situacao("SP200", "SP200"), null)) {
			Ed281 a = new Ed281();
			a.setEd28(d);
			a.setAb19(codigo);
			// The ajuste without a code gets 1, so counting it by mistake would show 29.20 instead
			// of 28.20.
			a.setEd281valor(new Decimal(codigo == null ? 1 : 3));
			RootDAO.factory.getEd281DAO().save(a);
		}
		ProcessoMultitec.factory.getSGT1013BO().recalcularAjustesICMSDif_Fcp(RootDAO.factory.getEd28DAO().findByUniqueKey(2024, 3, sp.getAa60id()));
		d = RootDAO.factory.getEd28DAO().findByUniqueKey(2024, 3, sp.getAa60id());
		// Worked check: 25.20 + 3 = 28.20.
		assertEquals("3.00 28.20", d.getEd28ajudebdifal().setScale(2).toPlainString() + " " + d.getEd28vlrrecoldifal().setScale(2).toPlainString());
	}

	/** ICMS ST de SP (SGT1011): o retido nas saídas do estado, sem a nota cancelada, menos o ST da entrada e o saldo credor de fevereiro; a apuração de março fica gravada */
	@Test
	public void apurarICMSST() throws Exception {
		ProcessoMultitec.factory.getSGT1011BO().apurarICMS_ST_ByUF(new GregorianCalendar(2024, 2, 15).getTime(), sp, null);
		Ed26 st = RootDAO.factory.getEd26DAO().findByUniqueKey(2024, 3, sp.getAa60id());
		// retido 30 + 12; créditos: o ST da compra (9) e o saldo de fevereiro (10): 42 - 19 = 23
		assertEquals("credant=10.00 outroscred=9.00 retencao=42.00 saldo=23.00 saldodevedor=23.00 saldocredor=0.00",
				String.format("credant=%s outroscred=%s retencao=%s saldo=%s saldodevedor=%s saldocredor=%s", st.getEd26credant().setScale(2).toPlainString(),
						st.getEd26outroscred().setScale(2).toPlainString(), st.getEd26retencao().setScale(2).toPlainString(), st.getEd26saldo().setScale(2).toPlainString(),
						st.getEd26saldodevedor().setScale(2).toPlainString(), st.getEd26saldocredor().setScale(2).toPlainString()));
	}

	static String valores(Map<String, Decimal> m, String prefixo, String... chaves) {
		// A key missing from the map makes get return null, and the test then fails with an
		// exception.
		return List.of(chaves).stream().map(k -> k + "=" + m.get(prefixo + k).setScale(2).toPlainString()).collect(Collectors.joining(" "));
	}

	/** ICMS (SGT1010): débitos das saídas e créditos das entradas do C190, sem a nota cancelada, menos o saldo credor de fevereiro */
	@Test
	public void apurarICMS() throws Exception {
		Map<String, Decimal> m = ProcessoMultitec.factory.getSGT1010BO().apurarICMS(null, new GregorianCalendar(2024, 2, 15).getTime());
		// 180 + 72 - (54 + 100) = 98
		assertEquals("debito=252.00 credito=54.00 credant=100.00 saldo=98.00 deducoes=0.00 saldodevedor=98.00 saldocredor=0.00",
				valores(m, "ed25", "debito", "credito", "credant", "saldo", "deducoes", "saldodevedor", "saldocredor"));
	}

	/** um ajuste acrescentado à apuração lida pela referência de outro ajuste, ainda não carregada, é gravado com ela */
	@Test
	public void ajusteNaApuracaoDoAjuste() throws Exception {
		// The apuração is for May, so it stays apart from the February and March ones the other
		// tests read.
		Ed27 apuracao = new Ed271DAO().get(ajuste(apuracao(5, 0), 0, 1).getEd271id()).getEd27();
		Ed271 outro = new Ed271();
		outro.setEd271tipo(1);
		outro.setEd271valor(new Decimal(2));
		apuracao.addToEd271s(outro);
		assertEquals(5, apuracao.getEd27mes());
		RootDAO.factory.getEd27DAO().saveOrUpdate(apuracao);
		// The count is the ajuste created with the apuração plus the one added here.
		assertEquals(2, RootDAO.factory.getEd27DAO().findByUniqueKey(2024, 5).getEd271s().size());
	}

	@Test
	public void apurarIPI() throws Exception {
		// This is the March apuração from banco, which already holds the ajustes of 5 and 7.
		Ed27 ed27 = RootDAO.factory.getEd27DAO().findByUniqueKey(2024, 3);

		Map<String, Decimal> m = ProcessoMultitec.factory.getSGT1012BO().apurarIPI(ed27, new GregorianCalendar(2024, 2, 15).getTime());
		// 140 + 5 - (20 + 30 + 7) = 88 a recolher
		assertEquals("credant=20.00 debito=140.00 credito=30.00 outrosdeb=5.00 outroscred=7.00 saldocredor=0.00 saldodevedor=88.00",
				valores(m, "ed27", "credant", "debito", "credito", "outrosdeb", "outroscred", "saldocredor", "saldodevedor"));
	}
}
