/*
 * Covers the collection banks business objects: choosing the return combination that matches an
 * occurrence code and a second code, reading a remittance parameter's content or the description
 * of its option, and copying parameter options from one bank to another. Setup picks a unique code
 * prefix that every bank created in the class shares.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab4511;
import cadastro.Ab452;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;

/** Regras dos bancos da cobrança: combinações de retorno e parâmetros de remessa com as suas opções. */
public class CGSBancoTest {

	/**
	 * Prefix for all bank codes in this class, set once in setup; helpers append a suffix so that
	 * each bank code differs.
	 */
	static String cod;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "B" + SistemaTeste.unico() % 10000000;
	}

	/**
	 * Saves a bank with layout 1 and the given portfolio, with the other coded fields set to zero,
	 * and returns it.
	 */
	static Ab45 banco(String c, int carteira) throws Exception {
		Ab45 b = new Ab45();
		b.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		b.setAb45codigo(cod + c);
		b.setAb45layout(1);
		b.setAb45carteira(carteira);
		b.setAb45tipodoc(0);
		b.setAb45motivo(0);
		b.setAb45operacao(0);
		RootDAO.factory.getAb45DAO().saveOrUpdate(b);
		return b;
	}

	/**
	 * Saves a parameter for the bank with the given ir and content, plus one option per code with
	 * the description "OPCAO " followed by the code; the options are attached to the parameter
	 * before the single save.
	 */
	static Ab451 parametro(Ab45 b, int ir, String conteudo, String... opcoes) throws Exception {
		Ab451 p = new Ab451();
		p.setAb45(b);
		p.setAb451ir(ir);
		p.setAb451pi(1);
		p.setAb451tipo(0);
		p.setAb451conteudo(conteudo);
		for (String o : opcoes) {
			Ab4511 op = new Ab4511();
			op.setAb4511codigo(o);
			op.setAb4511descr("OPCAO " + o);
			p.addToAb4511s(op);
		}
		RootDAO.factory.getAb451DAO().saveOrUpdate(p);
		return p;
	}

	/** a combinação do grupo com a carteira vence; sem ela, vale a do grupo; o parâmetro devolve o conteúdo ou a descrição da opção escolhida */
	@Test
	public void combinacoesEParametros() throws Exception {
		Ab45 b = banco("1", 1);
		for (String c : new String[] { "06", "06;17" }) {
			Ab452 comb = new Ab452();
			comb.setAb45(b);
			comb.setAb452codigo(c);
			comb.setAb452descr("COMB " + c);
			RootDAO.factory.getAb452DAO().saveOrUpdate(comb);
		}
		Ab45BO bo = ProcessoMultitec.factory.getAb45BO();
		// "06;17" matches both codes and wins over "06"; with "18" only the single-code
		// combination applies; with "07" neither applies, so the result is null.
		assertEquals("06;17", bo.selecionarCombinacaoRetorno(b, "06", "17", null, null, null).getAb452codigo());
		assertEquals("06", bo.selecionarCombinacaoRetorno(b, "06", "18", null, null, null).getAb452codigo());
		assertNull(bo.selecionarCombinacaoRetorno(b, "07", "17", null, null, null));

		parametro(b, 3, "B", "A", "B");
		// Content "B" comes back as is, or, with the flag set, as the description of option B; ir
		// 4 has no parameter, so the result is null.
		assertEquals("B", bo.buscarConteudoParametro(b, 3, 1));
		assertEquals("OPCAO B", bo.buscarConteudoParametro(b, 3, 1, true));
		assertNull(bo.buscarConteudoParametro(b, 4, 1));
	}

	/** as opções de um parâmetro de remessa são copiadas para o de outro banco do mesmo layout, substituindo as dele */
	@Test
	public void copiarOpcoesDeRemessa() throws Exception {
		Ab451 origem = parametro(banco("2", 0), 5, "X", "X", "Y"), destino = parametro(banco("3", 0), 5, "Z", "Z");
		ProcessoMultitec.factory.getCGS0505P1P1BO().copiarOpcoesParametrosRemessa(RootDAO.factory.getAb451DAO().get(origem.getAb451id(), false),
				RootDAO.factory.getAb451DAO().get(destino.getAb451id(), false), true);
		Ab451 lido = RootDAO.factory.getAb451DAO().get(destino.getAb451id(), false);
		// Sorted so the check does not depend on the collection's iteration order; Z is gone,
		// replaced by X and Y.
		assertEquals("[X, Y]", lido.getAb4511s().stream().map(Ab4511::getAb4511codigo).sorted().collect(Collectors.toList()).toString());
		// The source keeps its two options after the copy.
		assertEquals(2, RootDAO.factory.getAb451DAO().get(origem.getAb451id(), false).getAb4511s().size());
	}
}
