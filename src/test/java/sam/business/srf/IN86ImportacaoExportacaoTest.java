/*
 * Creates two documents of a model 55 type for the same foreign entity. The first has nothing
 * attached. The second has a transport record carrying an import declaration (Ea0124) and an
 * export registration with its declaration (Ea0125). It then runs the IN86 generator over that day
 * into a temporary directory and reads the import and export files. Each file must hold exactly
 * one line tied to document 4502, so the document without declarations adds no line to either
 * file.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab15;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sgt.Ed02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0124;
import sam.vo.srf.Ea0125;

/** Arquivos da IN86 de importação e de exportação: uma linha por declaração, com o documento a que ela pertence. */
public class IN86ImportacaoExportacaoTest {

	/**
	 * JUnit supplies a new empty directory for the test, and the generator writes its files there.
	 */
	@TempDir
	File dir;

	@Test
	public void declaracoesDosDocumentos() throws Exception {
		SistemaTeste.instalar();
		Date dia = new GregorianCalendar(2024, 2, 10).getTime();
		Ab15 tipo = DadosSRF.tipoDocumento();
		tipo.setAb15modelo("55");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		// The Ed02 row links the active company to the document type, with both the import flag
		// and the export flag set to 1.
		Ed02 ed02 = new Ed02();
		ed02.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		ed02.setAb15(tipo);
		ed02.setEd02importacao(1);
		ed02.setEd02exportacao(1);
		new Ed02DAO().save(ed02);
		Ab80 ent = DadosSRF.entidade("EXTERIOR");
		DadosSRF.documento(tipo, 4501, ent, dia); // documento sem transporte nem declarações
		Ea01 doc = DadosSRF.documento(tipo, 4502, ent, dia);
		// The declarations hang off the transport record, not directly off the document.
		Ea012 transp = DadosSRF.transporte(doc, 0);
		Ea0124 di = new Ea0124();
		di.setEa012(transp);
		di.setEa0124num("DI0001");
		RootDAO.factory.getEa0124DAO().save(di);
		Ea0125 de = new Ea0125();
		de.setEa012(transp);
		de.setEa0125numreg("RE0001");
		de.setEa0125numdec("DE0001");
		RootDAO.factory.getEa0125DAO().save(de);
		// Of the fourteen boolean flags only the eighth and ninth are true. The test then reads
		// only IN86_Importacao.txt and IN86_Exportacao.txt.
		ProcessoMultitec.factory.getSGT3501BO().gerarIn86(dir.getPath(), dia, dia, false, false, false, false, false, false, false, true, true, false, false,
				false, false, false);
		List<String> l = Files.readAllLines(new File(dir, "IN86_Importacao.txt").toPath());
		assertEquals(1, l.size(), l.toString());
		// A single line must carry both the document number and the declaration number.
		assertTrue(l.get(0).contains("4502") && l.get(0).contains("DI0001"), l.toString());
		l = Files.readAllLines(new File(dir, "IN86_Exportacao.txt").toPath());
		assertEquals(1, l.size(), l.toString());
		// The export line must contain the document number, the registration number and the
		// declaration number.
		assertTrue(l.get(0).contains("4502") && l.get(0).contains("RE0001") && l.get(0).contains("DE0001"), l.toString());
	}
}
