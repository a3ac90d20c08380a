/*
 * Represents one menu entry placed by three numeric levels, with its labels, type, task id and
 * display colour. Ordering, equality and hashing all depend only on the three levels, so two
 * entries at the same position are equal whatever their names, and a sorted list follows the menu
 * tree level by level.
 */
package sam.vo;

import java.awt.Color;

public class ItemMenu implements Comparable<ItemMenu>, Cloneable {

	/**
	 * menu1 to menu3 give the position from the top level down; together they identify the entry.
	 */
	private int menu1;
	private int menu2;
	private int menu3;
	private String descr;
	private String nome;
	/**
	 * Read and written through getNa and setNa.
	 */
	private String shortName;
	private Integer tipo;
	private Color backGround;
	private Long idTarefa;
	private Long aa28id;

	/**
	 * idTarefa is left null and the background colour null until their setters are called.
	 */
	public ItemMenu(int menu1, int menu2, int menu3, String descr, String nome, String shortName, Integer tipo, Long aa28id) {

		this.menu1 = menu1;
		this.menu2 = menu2;
		this.menu3 = menu3;
		this.descr = descr;
		this.nome = nome;
		this.tipo = tipo;
		this.aa28id = aa28id;
		this.backGround = null;
		this.shortName = shortName;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Integer getTipo() {
		return tipo;
	}

	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}

	public int getMenu1() {
		return menu1;
	}

	public void setMenu1(int menu1) {
		this.menu1 = menu1;
	}

	public int getMenu2() {
		return menu2;
	}

	public void setMenu2(int menu2) {
		this.menu2 = menu2;
	}

	public int getMenu3() {
		return menu3;
	}

	public void setMenu3(int menu3) {
		this.menu3 = menu3;
	}

	public Color getBackGround() {
		return backGround;
	}

	public void setBackGround(Color backGround) {
		this.backGround = backGround;
	}

	public Long getIdTarefa() {
		return idTarefa;
	}

	public void setIdTarefa(Long idTarefa) {
		this.idTarefa = idTarefa;
	}

	public String getNa() {
		return shortName;
	}

	public void setNa(String shortName) {
		this.shortName = shortName;
	}

	public Long getAa28id() {
		return aa28id;
	}

	public void setAa28id(Long aa28id) {
		this.aa28id = aa28id;
	}

	/**
	 * Example: levels 1,2,3 give "010203" and 1,10,0 give "011000", so the first sorts before the
	 * second; a level above 99 keeps all its digits.
	 */
	public int compareTo(ItemMenu o) {
		// Compara pela posicao no menu, cada nivel com dois digitos
		String meu = String.format("%02d", this.getMenu1()) + String.format("%02d", this.getMenu2()) + String.format("%02d", this.getMenu3());
		String seu = String.format("%02d", o.getMenu1()) + String.format("%02d", o.getMenu2()) + String.format("%02d", o.getMenu3());

		return meu.compareTo(seu);
	}

	/**
	 * Agrees with compareTo, which returns 0 exactly when all three levels are equal, as long as
	 * each level lies between 0 and 99.
	 */
	@Override
	public boolean equals(Object entidade) {
		if (this == entidade) {
			return true;
		}
		if (null == entidade) {
			return false;
		}
		if (!(entidade instanceof ItemMenu)) {
			return false;
		}
		final ItemMenu other = (ItemMenu) entidade;
		// Equality compares the three levels.
		return getMenu1() == other.getMenu1() && getMenu2() == other.getMenu2() && getMenu3() == other.getMenu3();
	}

	@Override
	public int hashCode() {
		// Levels are joined without a separator, so 1,11,1 and 11,1,1 both give "1111" and share
		// a hash.
		StringBuffer tmp = new StringBuffer("");

		tmp.append(getMenu1());
		tmp.append(getMenu2());
		tmp.append(getMenu3());

		return tmp.toString().hashCode();
	}

	/**
	 * Object.clone makes a field-by-field copy; the String, Color and Long fields are shared with
	 * the original, and since the class is Cloneable no exception is thrown.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
