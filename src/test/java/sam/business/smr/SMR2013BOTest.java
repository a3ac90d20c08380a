/*
 * @BeforeAll builds what billing an O.S. needs. That is a person and an Ab80 with cli 1, an Ab36
 * pointing at that Ab80, and a document type with nomeparc 2. It also builds an Ab20 and an Ab40
 * bound to an Ab49 code, an Ab02 portador, and the operation from SPPTeste.local. The test saves
 * an O.S. for that Ab36 with preset cost totals and calls SMR2013BO.gerarFinanceiroOS for two
 * installments starting 10 January 2024. It then finds both Da02 records by client, type and the
 * labels "1/2" and "2/2", and checks their values, due dates and the O.S. flag be25scf = 1.
 */
package sam.business.smr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.sql.Time;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab25;
import cadastro.Ab36;
import cadastro.Ab40;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.business.spp.SPPTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.scf.Da02;
import sam.vo.smr.Be01;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;

/** Documentos financeiros das O.S. a cobrar da unidade de negócio: parcelas do custo total. */
public class SMR2013BOTest {

	static Ab25 bem;
	static Be01 servico;
	static Ab36 unidade;
	static Ab80 cliente;
	static Ab15 tipo;
	static Ab49 codigo;
	static Ab02 portador;
	static Ab19 operacao;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		bem = SMRTeste.bem("Esteira");
		servico = SMRTeste.servico("FIN", 30);
		Aa80 pessoa = new Aa80();
		pessoa.setAa80na(SPPTeste.cod("Cliente "));
		pessoa.setAa80nome("Cliente interno");
		pessoa.setAa80ti(1);
		// Pads unico() modulo 10^11 to exactly 11 digits, so 42 becomes "00000000042".
		pessoa.setAa80ni(String.format("%011d", SistemaTeste.unico() % 100000000000L));
		pessoa.setAa80spc(0);
		RootDAO.factory.getAa80DAO().save(pessoa);
		cliente = new Ab80();
		cliente.setAa65(empresa);
		cliente.setAa80(pessoa);
		cliente.setAb80codigo(SPPTeste.cod("U"));
		cliente.setAb80cli(1);
		cliente.setAb80for(0);
		cliente.setAb80rep(0);
		RootDAO.factory.getAb80DAO().save(cliente);
		unidade = new Ab36();
		unidade.setAa65(empresa);
		unidade.setAb36codigo(SPPTeste.cod("N"));
		unidade.setAb36descr("Filial");
		unidade.setAb80(cliente);
		RootDAO.factory.getAb36DAO().saveOrUpdate(unidade);
		tipo = SPPTeste.tipoDocumento();
		tipo.setAb15nomeparc(2); // parcelas "1/2", "2/2"
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		Ab20 cc = new Ab20();
		cc.setAa65(empresa);
		// "9" followed by a number from 1000000 to 1999999 always gives 8 characters. A remainder
		// of 5 gives "91000005".
		cc.setAb20codigo("9" + (1000000 + SistemaTeste.unico() % 1000000));
		cc.setAb20nome("Manutenção");
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		Ab40 nat = new Ab40();
		nat.setAa65(empresa);
		// unico() modulo 90000 plus 10000 lies between 10000 and 99999, so the code is always
		// "0102" followed by 5 digits. A remainder of 3 gives "010210003".
		nat.setAb40codigo("0102" + (10000 + SistemaTeste.unico() % 90000));
		nat.setAb40nome("Serviços");
		RootDAO.factory.getAb40DAO().saveOrUpdate(nat);
		codigo = new Ab49();
		codigo.setAa65(empresa);
		codigo.setAb49codigo(SPPTeste.cod("M"));
		codigo.setAb49descr("Manutenção");
		codigo.setAb49oper(0);
		codigo.setAb49sco(0);
		codigo.setAb20ByAb49cc(cc);
		codigo.setAb40ByAb49natvalor(nat);
		RootDAO.factory.getAb49DAO().saveOrUpdate(codigo);
		portador = new Ab02();
		portador.setAa65(empresa);
		portador.setAb02codigo(SPPTeste.cod("P"));
		portador.setAb02nome("Carteira");
		portador.setAb02diasvctoreal(0);
		RootDAO.factory.getAb02DAO().saveOrUpdate(portador);
		operacao = SPPTeste.local();
	}

	/**
	 * Month index 0 is January, so dia(10) is 10 January 2024.
	 */
	static Date dia(int d) {
		return new GregorianCalendar(2024, 0, d).getTime();
	}

	/** O.S. de custo 100,01 em 2 parcelas: 50,00 e o resto (50,01), vencendo a 10/01 e um mês depois; a O.S. fica marcada */
	@Test
	public void parcelasDaOS() throws Exception {
		Be25 os = new Be25();
		os.setAa65(bem.getAa65());
		os.setAb25(bem);
		os.setAb36(unidade);
		os.setBe25num((int) (SistemaTeste.unico() % 100000) + 800000);
		os.setBe25data(dia(3));
		os.setBe25hora(Time.valueOf("08:00:00"));
		Be251 s = new Be251();
		s.setBe251seq(1);
		s.setBe01(servico);
		s.setBe251tempo(30);
		os.addToBe251s(s);
		// The totals add up to 60 + 20 + 10.01 + 5 + 5 = 100.01. Split in two, that gives 50.00
		// for the first installment and 100.01 − 50.00 = 50.01 for the second.
		os.setBe25servico(new Decimal("60"));
		os.setBe25exec(new Decimal("20"));
		os.setBe25insumo(new Decimal("10.01"));
		os.setBe25equipamentos(new Decimal("5"));
		os.setBe25despesas(new Decimal("5"));
		ProcessoMultitec.factory.getBe25BO().gravarOS(os, false);
		// Asks for 2 installments with the first due on the 10th, and passes the Ab49 code, type,
		// operation and portador built in @BeforeAll.
		ProcessoMultitec.factory.getSMR2013BO().gerarFinanceiroOS(Arrays.asList(os), codigo, "OS", tipo, operacao, portador, 2, dia(10), 0, false, "manutenção");
		assertEquals(1, RootDAO.factory.getBe25DAO().get(os.getBe25id()).getBe25scf());
		Da02 p1 = RootDAO.factory.getDa02DAO().findByUniqueKey(cliente.getAb80id(), tipo.getAb15id(), 1, "1/2", "0", 0);
		Da02 p2 = RootDAO.factory.getDa02DAO().findByUniqueKey(cliente.getAb80id(), tipo.getAb15id(), 1, "2/2", "0", 0);
		assertNotNull(p1);
		SPPTeste.igual("50", p1.getDa02valor());
		SPPTeste.igual("50.01", p2.getDa02valor());
		assertEquals(dia(10), p1.getDa02dtvcton());
		// The second installment falls one month after the first, on 10 February (month index 1).
		assertEquals(new GregorianCalendar(2024, 1, 10).getTime(), p2.getDa02dtvcton());
	}
}
