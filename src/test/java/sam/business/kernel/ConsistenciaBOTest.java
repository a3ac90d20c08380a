/*
 * Runs a consistency script stored in an Ab05 record over a document and checks which message list
 * the script fills. banco saves one Ab05 whose script stops documents numbered above 100 and lets
 * the others continue. executar builds a document with the given number and passes the logged user
 * and a DocVarConsist for task SCV3003.
 */
package sam.business.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab05;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.srf.DocVarConsist;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;

/** Consistência de documento (ConsistenciaBO): o script do cadastro, compilado, roda sobre o documento e devolve as mensagens por tipo. */
public class ConsistenciaBOTest {

	/**
	 * Saved once in banco and reused by both runs through its id.
	 */
	static Ab05 limite;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		limite = new Ab05();
		limite.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		limite.setAb05codigo("LIM" + SistemaTeste.unico() % 10000);
		limite.setAb05descr("LIMITE DE NUMERO");
		// Numbers above 100 call consInterromper; 100 or less call consContinuar with the number,
		// the user and the task.
		limite.setAb05scriptcomp("if (ea01.getEa01num() > 100) consInterromper(\"Documento \" + ea01.getEa01num() + \" acima do limite\")\n"
				+ "else consContinuar(\"Documento \" + ea01.getEa01num() + \" conferido por \" + aa30.getAa30user() + \" em \" + docvarconsist.getTarefa())");
		RootDAO.factory.getAb05DAO().save(limite);
	}

	static RetornoConsistencia executar(int numero) throws Exception {
		Ea01 doc = new Ea01();
		doc.setEa01num(numero);
		RetornoConsistencia r = new RetornoConsistencia();
		VariaveisDoSistemaVO v = VariaveisDoSistemaVO.getInstance();
		ProcessoMultitec.factory.getConsistenciaBO().executarConsistencia(limite.getAb05id(), r, v.getEmpresaAtiva(), v.getUsuarioLogado(), null, null, doc, new Ea012(),
				new DocVarConsist("SCV3003", 0));
		return r;
	}

	@Test
	public void consistirDocumentos() throws Exception {
		// 50 is not above 100, so it continues; 150 is, so it stops. In each result the list of
		// the branch not taken stays null.
		RetornoConsistencia ok = executar(50), alto = executar(150);
		assertEquals(List.of("Documento 50 conferido por ADMIN em SCV3003"), ok.getConsContinuar());
		assertNull(ok.getConsInterromper());
		assertEquals(List.of("Documento 150 acima do limite"), alto.getConsInterromper());
		assertNull(alto.getConsContinuar());
	}
}
