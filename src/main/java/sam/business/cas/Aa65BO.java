/*
 * Checks, for every company, that the chain of centralizing companies is consistent for each name
 * returned by findTabelasCentralizadoras, and returns one HTML message per problem found. For each
 * company and name, the company's centralizer is looked up. When that centralizer is another
 * company, it must be its own centralizer for the same name. Only then are the tables that
 * reference this one by foreign key checked, so that both companies agree on the centralizer of
 * each referenced table. Each message is the header, an optional two-row table built from a
 * template, and the footer; an empty list means no problem was detected.
 */
package sam.business.cas;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cas.Aa11DAO;
import sam.dao.cas.Aa12DAO;
import sam.dao.cas.Aa141DAO;
import sam.dao.cas.Aa652DAO;
import sam.dao.cas.Aa65DAO;
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa65;

public class Aa65BO {

	/**
	 * The $EMP$ placeholder is replaced by the company code. Every message starts with this header
	 * and ends with FOOTER_MENSAGEM, so each list entry is a complete HTML fragment.
	 */
	private final String HEADER_MENSAGEM = 
			"<html><strong><font color='red'>A T E N Ç Ã O !</font> O apontamento de empresas centralizadoras está inconsistente para a empresa <font color='blue'>$EMP$</font>, motivo:<br/></strong>";
	private final String FOOTER_MENSAGEM = "</html>";
	/**
	 * Row 1 describes the checked company and row 2 its centralizer. Each LxCy token marks row x,
	 * column y and is replaced one by one on a copy before the table is used.
	 */
	private final String TABLE_EMPRESA_DIF = 
			"<table border='1'>" +
				"<tr><td>Empresa</td><td>Tabela</td><td>Empresa centralizadora</td></tr>" +
				"<tr><td>L1C0</td><td>L1C1</td><td color='red'>L1C2</td></tr>" +
				"<tr><td>L2C0</td><td>L2C1</td><td color='red'>L2C2</td></tr>" +
			"</table>";
	/**
	 * Same row layout as TABLE_EMPRESA_DIF, with two extra columns for the referenced table and
	 * for the centralizer each company has for it.
	 */
	private final String TABLE_EMPRESA_FK = 
			"<table border='1'>" +
				"<tr><td>Empresa</td><td>Tabela</td><td>Empresa centralizadora</td><td>Tabela referenciada (FK)</td><td>Emp. centralizadora da tabela referenciada (FK)</td></tr>" +
				"<tr><td>L1C0</td><td>L1C1</td><td color='blue'>L1C2</td><td>L1C3</td><td color='red'>L1C4</td></tr>" +
				"<tr><td>L2C0</td><td>L2C1</td><td color='blue'>L2C2</td><td>L2C3</td><td color='blue'>L2C4</td></tr>" +
			"</table>";
	
	/**
	 * Messages accumulate across all companies, and one company can add several: one per failing
	 * name or referenced table.
	 */
	public List<String> verificarIntegridadeDasEmpresasCentralizadora() {
		Aa141DAO fkDAO = new Aa141DAO();
		Aa652DAO tbCentDAO = new Aa652DAO();
		Aa65DAO empDAO = new Aa65DAO();
		
		List<String> mensagens = new ArrayList<String>();
		List<Aa65> listEmpresas = empDAO.findAll();
		
		for (Aa65 emp : listEmpresas) {
			String mens = "";
			mens += HEADER_MENSAGEM;
			// The header is filled once per company and reused as the prefix of every message for
			// that company.
			mens = mens.replace("$EMP$", emp.getAa65codigo());
			
			// Holds the TABLE-FK keys already checked for this company, so a pair reached twice is
			// looked up and reported at most once. The set is reset for each company.
			Set<String> tabelasTestadas = new HashSet<String>();
			// The list is rebuilt for every company, which costs two queries per company.
			List<String> listTabelasCentralizadoras = findTabelasCentralizadoras();
			
			for (String tabelaCentralizadora : listTabelasCentralizadoras) {
				Long idEmpCent = tbCentDAO.findEmpCentralizadoraByEmpresaAndTabela(emp.getAa65id(), tabelaCentralizadora);
				// With no centralizer configured, the problem is reported and the name is skipped,
				// including the foreign-key checks.
				if (idEmpCent == null) {
					mensagens.add(mens + "A empresa centralizadora para a tabela " + tabelaCentralizadora + " está nula" + FOOTER_MENSAGEM);
					continue;
				}
				
				Aa65 empCent = empDAO.get(idEmpCent);
				
				// When the company is its own centralizer, nothing more is checked for this name.
				// That includes the foreign-key checks below, which sit inside this branch.
				if (!idEmpCent.equals(emp.getAa65id())) {
					Long idEmpCentEmpCent = tbCentDAO.findEmpCentralizadoraByEmpresaAndTabela(empCent.getAa65id(), tabelaCentralizadora);
					
					// Example: company 2 points to company 5 for table X, but company 5 has no
					// entry for X; the table shows 2 then 5 in row 1, and 5 then NULL in row 2.
					if (idEmpCentEmpCent == null) {
						String tabelaConfig = TABLE_EMPRESA_DIF;
						tabelaConfig = tabelaConfig.replace("L1C0", emp.getAa65codigo());
						tabelaConfig = tabelaConfig.replace("L1C1", tabelaCentralizadora);
						tabelaConfig = tabelaConfig.replace("L1C2", empCent.getAa65codigo());
						
						tabelaConfig = tabelaConfig.replace("L2C0", empCent.getAa65codigo());
						tabelaConfig = tabelaConfig.replace("L2C1", tabelaCentralizadora);
						tabelaConfig = tabelaConfig.replace("L2C2", "NULL");
						mensagens.add(mens + "Na empresa (" + empCent.getAa65codigo() + ") que é centralizadora da tabela " + tabelaCentralizadora + ", a centralizadora para a mesma tabela está NULA.<br/>" +
							"<br/>A configuração de centralizadora está assim:" +
							tabelaConfig +
							"Isso pode indicar uma inconsistência, pois as duas empresas deveriam ter a mesma centralizadora para esta tabela" +
							FOOTER_MENSAGEM);
						
						continue;
					} else if (!idEmpCentEmpCent.equals(empCent.getAa65id())) {
						Aa65 empCentEmpCen = empDAO.get(idEmpCentEmpCent);
						
						String tabelaConfig = TABLE_EMPRESA_DIF;
						tabelaConfig = tabelaConfig.replace("L1C0", emp.getAa65codigo());
						tabelaConfig = tabelaConfig.replace("L1C1", tabelaCentralizadora);
						tabelaConfig = tabelaConfig.replace("L1C2", empCent.getAa65codigo());
						
						tabelaConfig = tabelaConfig.replace("L2C0", empCent.getAa65codigo());
						tabelaConfig = tabelaConfig.replace("L2C1", tabelaCentralizadora);
						tabelaConfig = tabelaConfig.replace("L2C2", empCentEmpCen.getAa65codigo());
						mensagens.add(mens + "Na empresa (" + empCent.getAa65codigo() + ") que é centralizadora da tabela " + tabelaCentralizadora + ", a centralizadora para a mesma tabela é a (" + 
								empCentEmpCen.getAa65codigo() + ").<br/>" +
							"<br/>A configuração de centralizadora está assim:" +
							tabelaConfig +
							"<br/>Isso pode indicar uma inconsistência, pois as duas empresas centralizadoras deveriam ser iguais para a tabela " + tabelaCentralizadora + FOOTER_MENSAGEM);
						
						continue;
					}
				
					// Reached only when the centralizer is its own centralizer for this name.
					List<String> listTabelasFK = fkDAO.findFkByTabela(tabelaCentralizadora);
					
					// Para cada tabela que possui uma chave estrangeira para a tabela origem
					// tem que ter a mesma empresa centralizadora.
					if (listTabelasFK.size() > 0) {
						for (String tabelaFK: listTabelasFK) {
							// Each referenced name is cut to four characters, and then to two
							// unless it starts with AB in any case. For example, AB12XY becomes
							// AB12 while CD34XY becomes CD. The cut value is used for the self
							// check, the key and the lookups.
							if (tabelaFK.length() > 4) {
								tabelaFK = tabelaFK.substring(0, 4);
							}
							
							if (!tabelaFK.toUpperCase().startsWith("AB")) {
								tabelaFK = tabelaFK.substring(0, 2);
							}
							
							// Pode ser que uma tabela tenha FK para ela mesma
							if (tabelaFK.equalsIgnoreCase(tabelaCentralizadora)) {
								continue;
							}
							
							// The key is upper-cased, so different casings of the same pair count
							// as one.
							String key = tabelaCentralizadora.toUpperCase() + "-" + tabelaFK.toUpperCase();
							if (tabelasTestadas.contains(key)) {
								continue;
							}
							
							tabelasTestadas.add(key);
							
							// Uses the checked company, so this is the company's own centralizer
							// for the referenced table.
							Long idEmpCentFK = tbCentDAO.findEmpCentralizadoraByEmpresaAndTabela(emp.getAa65id(), tabelaFK);
							
							if (idEmpCentFK == null) {
								mensagens.add(mens + "A empresa centralizadora para a tabela " + tabelaFK + " está nula" + FOOTER_MENSAGEM);
								continue;
							}
							
							Aa65 empCentFK = empDAO.get(idEmpCentFK);
						
							Long idEmpCentTabelaRef = tbCentDAO.findEmpCentralizadoraByEmpresaAndTabela(empCent.getAa65id(), tabelaFK);
							
							// The company has a centralizer for the referenced table but its
							// centralizer has none, so NULL goes in the last cell.
							if (idEmpCentTabelaRef == null) {
								String tabelaConfig = TABLE_EMPRESA_FK;
								
								tabelaConfig = tabelaConfig.replace("L1C0", emp.getAa65codigo());
								tabelaConfig = tabelaConfig.replace("L1C1", tabelaCentralizadora);
								tabelaConfig = tabelaConfig.replace("L1C2", empCent.getAa65codigo());
								tabelaConfig = tabelaConfig.replace("L1C3", tabelaFK);
								tabelaConfig = tabelaConfig.replace("L1C4", empCentFK.getAa65codigo());
								tabelaConfig = tabelaConfig.replace("L2C0", empCent.getAa65codigo());
								tabelaConfig = tabelaConfig.replace("L2C1", tabelaCentralizadora);
								// Here idEmpCentEmpCent equals the centralizer's own id, so this
								// cell shows the centralizer's code again.
								tabelaConfig = tabelaConfig.replace("L2C2", empDAO.get(idEmpCentEmpCent).getAa65codigo());
								tabelaConfig = tabelaConfig.replace("L2C3", tabelaFK);
								tabelaConfig = tabelaConfig.replace("L2C4", "NULL");
								
								mensagens.add(mens + "A tabela " + tabelaCentralizadora + " possui uma referência (Foreign Key) para a tabela " + tabelaFK + " e as configurações de empresa centralizadora parecem estar inconsistente para as duas.<br/>" +
									"<br/>As configurações de centralizadora para as duas tabelas estão assim:" +
									tabelaConfig +
									FOOTER_MENSAGEM);
								
							} else if (!empCentFK.getAa65id().equals(idEmpCentTabelaRef)) {
								// Both companies have a centralizer for the referenced table, but
								// the two differ.
								Aa65 empCentTabelaRef = empDAO.get(idEmpCentTabelaRef);
								
								String tabelaConfig = TABLE_EMPRESA_FK;
								
								tabelaConfig = tabelaConfig.replace("L1C0", emp.getAa65codigo());
								tabelaConfig = tabelaConfig.replace("L1C1", tabelaCentralizadora);
								tabelaConfig = tabelaConfig.replace("L1C2", empCent.getAa65codigo());
								tabelaConfig = tabelaConfig.replace("L1C3", tabelaFK);
								tabelaConfig = tabelaConfig.replace("L1C4", empCentFK.getAa65codigo());
								tabelaConfig = tabelaConfig.replace("L2C0", empCent.getAa65codigo());
								tabelaConfig = tabelaConfig.replace("L2C1", tabelaCentralizadora);
								tabelaConfig = tabelaConfig.replace("L2C2", empDAO.get(idEmpCentEmpCent).getAa65codigo());
								tabelaConfig = tabelaConfig.replace("L2C3", tabelaFK);
								tabelaConfig = tabelaConfig.replace("L2C4", empCentTabelaRef.getAa65codigo());
								
								mensagens.add(mens + "A tabela " + tabelaCentralizadora + " possui uma referência (Foreign Key) para a tabela " + tabelaFK + " e as configurações de empresa centralizadora parecem estar inconsistente para as duas.<br/>" +
									"<br/>As configurações de centralizadora para as duas tabelas estão assim:" +
									tabelaConfig +
									FOOTER_MENSAGEM);
							}
						}
					}
				}
			}
		}
		
		return mensagens;
	}
	
	/**
	 * Builds the list of names to check: first the upper-cased codes of the systems returned by
	 * findComExcecao, then the upper-cased names of the tables registered under system AB. A null
	 * or empty result adds nothing, and duplicates are kept.
	 */
	private List<String> findTabelasCentralizadoras() {
		Aa11DAO sistDAO = new Aa11DAO();
		Aa12DAO tbDAO = new Aa12DAO();
		List<String> tabelas = new ArrayList<String>();
		
		List<Aa11> listSits = sistDAO.findComExcecao();
		if ((listSits != null) && (listSits.size() > 0)) {
			for (Aa11 sistema: listSits) {
				tabelas.add(sistema.getAa11codigo().toUpperCase());
			}
		}

		List<Aa12> listTbs = tbDAO.findBySistema("AB");
		if ((listTbs != null) && (listTbs.size() > 0)) {
			for (Aa12 tabela : listTbs) {
				tabelas.add(tabela.getAa12nome().toUpperCase());
			}
		}
		
		return tabelas;
	}
}
