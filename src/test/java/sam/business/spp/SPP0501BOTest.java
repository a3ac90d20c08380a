/*
 * Exercises capacity planning for production sub-documents against one working day and one
 * resource, both set up once in banco. The shift has sixteen 15-minute positions from 08:00 to
 * 12:00 on 22 May 2024, the resource is tied to that shift, and a process step uses the resource
 * for one hour. Tests build sub-documents through subDocumento, run the capacity calculation, and
 * then check the stored times, the allocation report, cancellation and release. The shift and
 * resource are static and shared, so any test that allocates positions frees them before it ends,
 * because calcularRelatarECancelar expects its first sub-document at 08:00.
 */
package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab25;
import cadastro.Ab50;
import cadastro.Ab70;
import cadastro.Ab701;
import cadastro.Ab72;
import cadastro.Ab73;
import cadastro.Ab732;
import cadastro.Ab76;
import cadastro.Ab77;
import sam.dao.cgs.Ab70DAO;
import sam.dao.cgs.Ab77DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1114;

/** Recursos dos sub-documentos: cálculo das capacidades (CRP) na jornada, relatório, cancelamento, liberação; apontamentos e fichas. */
public class SPP0501BOTest {

	/**
	 * Shared fixture built once in banco and reused by every test in the class.
	 */
	static Ab25 bem;
	static Ab72 recurso;
	static Ab76 composicao;
	static Ab15 tipo;
	/**
	 * Position number of 08:00 on the shift day, the base for every position added to a shift
	 * here.
	 */
	static long oitoHoras;

	@BeforeAll
	static void banco() throws Exception {
		// Sets up the test system before any record is saved.
		SistemaTeste.instalar();
		// Product P with its component C; the first item of composicao later yields the process
		// step that gets the resource usage.
		Ab50 produto = SPPTeste.item("P", 1, "0"), componente = SPPTeste.item("C", 0, "1");
		composicao = SPPTeste.composicao(produto, componente, "1");
		tipo = SPPTeste.tipoDocumento();
		// jornada de 08:00 às 12:00 de 22/05/2024 (posições de 15 min)
		Ab70 jornada = new Ab70();
		// The shift is saved under the centralizing company resolved for its own type, while the
		// asset below uses the active company.
		jornada.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(jornada.getNomeEmpCentralizadora()));
		jornada.setAb70codigo(SPPTeste.cod("J"));
		// Month 4 is May because GregorianCalendar months start at 0.
		oitoHoras = Ba15BO.convertHoraEmPosicao(new GregorianCalendar(2024, 4, 22, 8, 0).getTime());
		// The upper bound is exclusive, so positions oitoHoras to oitoHoras + 15 are added: 16
		// slots of 15 minutes, or four hours.
		for (long p = oitoHoras; p < oitoHoras + 16; p++) {
			Ab701 pos = new Ab701();
			pos.setAb701tempo(p);
			jornada.addToAb701s(pos);
		}
		new Ab70DAO().saveOrUpdate(jornada); // a fábrica de DAOs não entrega o das jornadas
		bem = new Ab25();
		bem.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The suffix is 1000000 plus a value from 0 to 999999, so it always has seven digits and
		// the code is eleven characters long.
		bem.setAb25codigo("0101" + (1000000 + SistemaTeste.unico() % 1000000));
		bem.setAb25nome("Torno");
		RootDAO.factory.getAb25DAO().salvarEspecificoBO(bem);
		recurso = new Ab72();
		recurso.setAa65(bem.getAa65());
		recurso.setAb25(bem);
		// Linking the resource to this shift gives the capacity calculation the positions it
		// allocates from.
		recurso.setAb70(jornada);
		RootDAO.factory.getAb72DAO().saveOrUpdate(recurso);
		// o processo usa o recurso 1 hora
		Ab73 proc = composicao.getAb761s().iterator().next().getAb73();
		Ab732 uso = new Ab732();
		uso.setAb73(proc);
		uso.setAb72(recurso);
		uso.setAb732seq(1);
		// Previous sequence 0 here; recursoSemSequenciaAnterior covers the null case.
		uso.setAb732seqant(0);
		// 3600 seconds is one hour; with no setup, split or increment, each sub-document needs 4
		// positions of 15 minutes.
		uso.setAb732tempo(3600);
		uso.setAb732setup(0);
		uso.setAb732splittime(0);
		uso.setAb732multiplicador(new Decimal(0));
		uso.setAb732incremento(0);
		RootDAO.factory.getAb732DAO().saveOrUpdate(uso);
	}

	/** sub-documento de um documento novo */
	static Ba111 subDocumento() throws Exception {
		// Each call creates a new document of quantity 2 with its own sub-document, so two calls
		// give two sub-documents that need the same resource.
		Ba10 doc = SPPTeste.documento(composicao, tipo, 2);
		Set<Long> ids = new HashSet<>(Arrays.asList(doc.getBa10id()));
		ProcessoMultitec.factory.getSPP0301BO().criarSubDocumento(ids, "crp", false, false, new GregorianCalendar(2024, 4, 21).getTime());
		// The document is read again because the sub-document is created inside criarSubDocumento;
		// the sub-document of the document's first item is returned.
		return RootDAO.factory.getBa10DAO().get(doc.getBa10id()).getBa101s().iterator().next().getBa111();
	}

	/**
	 * Filter on the shared asset, used by the allocation query and by both report modes.
	 */
	static ParametrosWhere doBem() {
		return ParametrosWhere.createWhere("ab25id = :bem", "bem", bem.getAb25id());
	}

	/** 1 hora do recurso a partir das 08:00 ocupa 4 posições; o segundo sub-documento vai para 09:00; relatório e cancelamento */
	@Test
	public void calcularRelatarECancelar() throws Exception {
		Ba111 a = subDocumento(), b = subDocumento();
		Date oito = new GregorianCalendar(2024, 4, 22, 8, 0).getTime();
		SPP0501BO bo = ProcessoMultitec.factory.getSPP0501BO();
		// Both calculations start from 08:00; the second finds 08:00 to 09:00 taken and is placed
		// right after it, at 09:00 to 10:00.
		bo.calcularCRP(oito, a.getBa11().getBa11id(), false);
		bo.calcularCRP(oito, b.getBa11().getBa11id(), false);
		// Read again from the DAO to see what calcularCRP stored.
		a = RootDAO.factory.getBa111DAO().get(a.getBa111id());
		b = RootDAO.factory.getBa111DAO().get(b.getBa111id());
		Date dia = new GregorianCalendar(2024, 4, 22).getTime();
		assertEquals(dia, a.getBa111dti());
		assertEquals("08:00:00 09:00:00", a.getBa111hi() + " " + a.getBa111hf());
		assertEquals("09:00:00 10:00:00", b.getBa111hi() + " " + b.getBa111hf());
		assertEquals(1, a.getBa111crp());
		// One allocation per sub-document on this asset for the day.
		assertEquals(2, RootDAO.factory.getBa15DAO().findCRPByRecursosAndDatas(doBem(), dia, dia, 0).size());
		// sintético: do início da primeira ao fim da última alocação do bem; analítico: cada alocação
		String dez = String.valueOf(new GregorianCalendar(2024, 4, 22, 10, 0).getTime()), nove = String.valueOf(new GregorianCalendar(2024, 4, 22, 9, 0).getTime());
		List<String> sintetico = SPPTeste.textos(ProcessoMultitec.factory.getSPP0510BO().getDadosRelatorio(doBem(), dia, dia, 0, new HashMap<>()));
		// Only the tail is compared: 08:00 twice, then 10:00 twice.
		assertEquals(Arrays.asList(String.valueOf(oito), String.valueOf(oito), dez, dez), sintetico.subList(sintetico.size() - 4, sintetico.size()));
		List<String> analitico = SPPTeste.textos(ProcessoMultitec.factory.getSPP0510BO().getDadosRelatorio(doBem(), dia, dia, 1, new HashMap<>()));
		assertEquals(4, analitico.stream().filter(nove::equals).count(), analitico.toString()); // fim da 1ª e início da 2ª
		// Cancelling a clears its flag and date and removes only its own allocation, so b's
		// remains.
		ProcessoMultitec.factory.getSPP0502BO().cancelarCRP(Arrays.asList(a));
		assertEquals(0, RootDAO.factory.getBa111DAO().get(a.getBa111id()).getBa111crp());
		assertNull(RootDAO.factory.getBa111DAO().get(a.getBa111id()).getBa111dti());
		assertEquals(1, RootDAO.factory.getBa15DAO().findCRPByRecursosAndDatas(doBem(), dia, dia, 0).size());
		// Releasing the day removes b's remaining allocation, so the shared shift is empty again
		// for the other tests.
		ProcessoMultitec.factory.getSPP0504BO().liberaRecursos(dia);
		assertEquals(0, RootDAO.factory.getBa15DAO().findCRPByRecursosAndDatas(doBem(), dia, dia, 0).size());
	}

	/** recurso de processo sem sequência anterior (vazia) também é alocado */
	@Test
	public void recursoSemSequenciaAnterior() throws Exception {
		// A new composition gives a fresh process step, so the usage added below, with its null
		// previous sequence, is the one copied to the sub-document.
		Ab76 comp = SPPTeste.composicao(SPPTeste.item("P", 1, "0"), SPPTeste.item("C", 0, "1"), "1");
		Ab732 uso = new Ab732();
		uso.setAb73(comp.getAb761s().iterator().next().getAb73());
		uso.setAb72(recurso);
		uso.setAb732seq(1);
		uso.setAb732seqant(null);
		uso.setAb732tempo(3600);
		uso.setAb732setup(0);
		uso.setAb732splittime(0);
		uso.setAb732multiplicador(new Decimal(0));
		uso.setAb732incremento(0);
		RootDAO.factory.getAb732DAO().saveOrUpdate(uso);
		Ba10 doc = SPPTeste.documento(comp, tipo, 2);
		ProcessoMultitec.factory.getSPP0301BO().criarSubDocumento(new HashSet<>(Arrays.asList(doc.getBa10id())), "crp", false, false, new GregorianCalendar(2024, 4, 21).getTime());
		Ba111 a = RootDAO.factory.getBa10DAO().get(doc.getBa10id()).getBa101s().iterator().next().getBa111();
		// The null previous sequence reaches the sub-document's resource record as null rather
		// than being replaced.
		assertNull(RootDAO.factory.getBa1114DAO().findRecursosBySubDoc(a.getBa111id()).get(0).getBa1114seqant());
		ProcessoMultitec.factory.getSPP0501BO().calcularCRP(new GregorianCalendar(2024, 4, 22, 8, 0).getTime(), a.getBa11().getBa11id(), false);
		a = RootDAO.factory.getBa111DAO().get(a.getBa111id());
		// The try/finally makes sure the allocation is cancelled even when the assertion fails.
		try {
			assertEquals(1, a.getBa111crp());
		} finally {
			ProcessoMultitec.factory.getSPP0502BO().cancelarCRP(Arrays.asList(a)); // libera as posições dos outros casos
		}
	}

	/** espaços livres da jornada: cada sequência de posições livres com o seu tamanho, também a última de uma só posição */
	@Test
	public void espacosLivresDaJornada() throws Exception {
		// A separate shift so the shared one is untouched; positions at 08:00, 08:15 and 08:45
		// leave a gap at 08:30.
		Ab70 jornada = new Ab70();
		jornada.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(jornada.getNomeEmpCentralizadora()));
		jornada.setAb70codigo(SPPTeste.cod("L"));
		for (long p : new long[] { oitoHoras, oitoHoras + 1, oitoHoras + 3 }) {
			Ab701 pos = new Ab701();
			pos.setAb701tempo(p);
			jornada.addToAb701s(pos);
		}
		new Ab70DAO().saveOrUpdate(jornada);
		// The gap splits the positions into a run of two starting at oitoHoras and a single
		// trailing position at oitoHoras + 3; the same shift id is given for both id arguments.
		assertEquals("{" + oitoHoras + "=2, " + (oitoHoras + 3) + "=1}",
				RootDAO.factory.getAb701DAO().findAlocacoesLiberadas(jornada.getAb70id(), jornada.getAb70id(), oitoHoras, false).toString());
	}

	/** apontamentos do recurso substituem os anteriores; ficha de apontamentos e relatório dos encerrados listam os sub-documentos */
	@Test
	public void apontamentosEFichas() throws Exception {
		Ba111 a = subDocumento(), b = subDocumento();
		// Classification record referred to by both time entries.
		Ab77 clas = new Ab77();
		clas.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(clas.getNomeEmpCentralizadora()));
		clas.setAb77codigo(SPPTeste.cod("K"));
		clas.setAb77descr("Produtivo");
		clas.setAb77clas(0);
		new Ab77DAO().saveOrUpdate(clas);
		Ba1114 recurso = RootDAO.factory.getBa1114DAO().findRecursosBySubDoc(a.getBa111id()).get(0);
		// Columns in order: instance, date, start, end, classification, aa30 and note; the
		// instance is null in both rows.
		MultiMap m = new MultiMap("Instancia, data, hi, hf, clas, aa30, obs");
		Date dia = new GregorianCalendar(2024, 4, 22).getTime();
		m.addRow(null, dia, Time.valueOf("08:00:00"), Time.valueOf("08:40:00"), clas, null, "ajuste");
		m.addRow(null, dia, Time.valueOf("09:00:00"), Time.valueOf("09:30:00"), clas, null, null);
		SPP0706BO bo = ProcessoMultitec.factory.getSPP0706BO();
		// The first save stores both rows, 08:00 to 08:40 and 09:00 to 09:30.
		bo.gravarApontamentosRecursos(recurso, m);
		assertEquals(2, RootDAO.factory.getBa1114DAO().get(recurso.getBa1114id()).getBa11141s().size());
		// After the second row is dropped, the next save replaces the stored set instead of adding
		// to it: one entry is left, the one with the note.
		m.removeRow(1);
		bo.gravarApontamentosRecursos(RootDAO.factory.getBa1114DAO().get(recurso.getBa1114id()), m);
		assertEquals("ajuste", RootDAO.factory.getBa1114DAO().get(recurso.getBa1114id()).getBa11141s().iterator().next().getBa11141obs());
		assertEquals(1, RootDAO.factory.getBa1114DAO().get(recurso.getBa1114id()).getBa11141s().size());
		List<Integer> ids = Arrays.asList(a.getBa111id().intValue(), b.getBa111id().intValue());
		// The ficha for both ids must list both sub-document numbers; the ids are narrowed to int
		// for this report.
		List<String> ficha = SPPTeste.textos(ProcessoMultitec.factory.getSPP0321BO().getDadosRelatorio(ids, true, true, 0, 0, new HashMap<>()));
		assertTrue(ficha.contains(String.valueOf(a.getBa111num())) && ficha.contains(String.valueOf(b.getBa111num())), ficha.toString());
		// Only a gets a closing date, so the closed-items report for 22 May lists a and leaves out
		// b.
		a.setBa111encdata(dia);
		RootDAO.factory.getBa111DAO().saveOrUpdate(a);
		// Filter on the batches of both sub-documents.
		ParametrosWhere doLote = ParametrosWhere.createWhere("ba111batch IN (:lotes)", "lotes", Arrays.asList(a.getBa11().getBa11id(), b.getBa11().getBa11id()));
		List<String> encerrados = SPPTeste.textos(ProcessoMultitec.factory.getSPP0322BO().getDadosRelatorio(doLote, ParametrosWhere.createWhere(""), ParametrosWhere.createWhere(""),
				dia, dia, true, true, true, new HashMap<>()));
		assertTrue(encerrados.contains(String.valueOf(a.getBa111num())), encerrados.toString());
		assertTrue(!encerrados.contains(String.valueOf(b.getBa111num())), encerrados.toString());
	}
}
