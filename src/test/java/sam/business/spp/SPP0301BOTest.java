package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab76;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;

/** Sub-documentos (batch) criados dos documentos de produção: mesclar, desfazer, eliminar. */
public class SPP0301BOTest {

	static Ab50 produto, componente;
	static Ab76 composicao;
	static Ab15 tipo;
	static Date dia = new GregorianCalendar(2024, 4, 21).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DOCPRODPRECOCOMP", "SPP", "1");
		produto = SPPTeste.item("P", 1, "0");
		componente = SPPTeste.item("C", 0, "2");
		composicao = SPPTeste.composicao(produto, componente, "1");
		tipo = SPPTeste.tipoDocumento();
		SPPTeste.parametrosSubDocumento();
	}

	/** batch dos documentos de qt 2 e 3 */
	static Ba11 batch(Ba10... docs) throws Exception {
		Set<Long> ids = new HashSet<>();
		for (Ba10 d : docs)
			ids.add(d.getBa10id());
		ProcessoMultitec.factory.getSPP0301BO().criarSubDocumento(ids, "lote de teste", false, false, dia);
		Ba111 sub = RootDAO.factory.getBa10DAO().get(docs[0].getBa10id()).getBa101s().iterator().next().getBa111();
		assertNotNull(sub);
		return RootDAO.factory.getBa11DAO().get(sub.getBa11().getBa11id());
	}

	/** os processos iguais dos dois documentos vão a um sub-documento com a soma das quantidades; documentos ficam na situação 1 */
	@Test
	public void criarEDesfazer() throws Exception {
		Ba10 a = SPPTeste.documento(composicao, tipo, 2), b = SPPTeste.documento(composicao, tipo, 3);
		Ba11 batch = batch(a, b);
		assertEquals("lote de teste", batch.getBa11ident());
		assertEquals(1, batch.getBa111s().size());
		Ba111 sub = batch.getBa111s().iterator().next();
		SPPTeste.igual("5", sub.getBa111qtproc());
		assertEquals(2, sub.getBa1111s().size());
		assertEquals(1, RootDAO.factory.getBa10DAO().get(a.getBa10id()).getBa10stat());
		ProcessoMultitec.factory.getSPP0302BO().atualizaMesclar(sub, true);
		assertEquals(1, RootDAO.factory.getBa111DAO().get(sub.getBa111id()).getBa111mesclar());
		ProcessoMultitec.factory.getSPP0303BO().desfazerSubDocumentos(batch);
		assertNull(RootDAO.factory.getBa11DAO().get(batch.getBa11id()));
		a = RootDAO.factory.getBa10DAO().get(a.getBa10id());
		assertEquals(0, a.getBa10stat());
		assertNull(a.getBa101s().iterator().next().getBa111());
	}

	/** eliminar o batch apaga também os documentos de produção dele */
	@Test
	public void eliminar() throws Exception {
		Ba10 a = SPPTeste.documento(composicao, tipo, 1), b = SPPTeste.documento(composicao, tipo, 4), fora = SPPTeste.documento(composicao, tipo, 1);
		Ba11 batch = batch(a, b);
		ProcessoMultitec.factory.getSPP0304BO().eliminarDocumentos(batch);
		assertNull(RootDAO.factory.getBa11DAO().get(batch.getBa11id()));
		assertNull(RootDAO.factory.getBa10DAO().get(a.getBa10id()));
		assertNull(RootDAO.factory.getBa10DAO().get(b.getBa10id()));
		assertNotNull(RootDAO.factory.getBa10DAO().get(fora.getBa10id()));
	}

	/** encerrar sub-documento sem produção iniciada: zera a quantidade a processar e encerra os documentos (situação 3) com histórico */
	@Test
	public void encerrarSemProducao() throws Exception {
		Ba10 a = SPPTeste.documento(composicao, tipo, 2), b = SPPTeste.documento(composicao, tipo, 3);
		Ba111 sub = batch(a, b).getBa111s().iterator().next();
		SPPTeste.dataExclusiva();
		try {
			ProcessoMultitec.factory.getSPP0305BO().encerrarSubDocumentosComProducaoNaoIniciada(Arrays.asList(sub.getBa111id()), false);
		} finally {
			SPPTeste.restaurarDataExclusiva();
		}
		sub = RootDAO.factory.getBa111DAO().get(sub.getBa111id());
		SPPTeste.igual("0", sub.getBa111qtproc());
		assertNotNull(sub.getBa111encdata());
		for (Ba10 d : new Ba10[] {a, b}) {
			d = RootDAO.factory.getBa10DAO().get(d.getBa10id());
			assertEquals(3, d.getBa10stat());
			assertEquals(1, d.getBa102s().size());
		}
		assertEquals(2, RootDAO.factory.getBa11DAO().get(sub.getBa11().getBa11id()).getBa11stat()); // batch todo encerrado
	}
}
